/*
 * Gives injection the avatar page's view. It stores the view passed at construction and returns
 * that same instance from provideView.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.Module;
import dagger.Provides;

@Module
public class HeadPortraitViewModule {
    private final HeadPortraitViewContract.View mView;

    public HeadPortraitViewModule(HeadPortraitViewContract.View view) {
        mView = view;
    }

    @Provides
    HeadPortraitViewContract.View provideView() {
        return mView;
    }
}
