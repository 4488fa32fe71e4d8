/*
 * Hands the fragment, as the contract view, to the injector so that the presenter's constructor
 * can receive it.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleRankListModule {

    private CircleRankListContract.View view;

    public CircleRankListModule(CircleRankListContract.View view) {
        this.view = view;
    }

    @Provides
    CircleRankListContract.View provideView() {
        return view;
    }

}
