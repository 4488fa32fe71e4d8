/*
 * Supplies the search view to the component, returning the instance it was built with on every
 * request.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleSearchModule {

    private final CircleSearchContract.View view;

    public CircleSearchModule(CircleSearchContract.View view) {
        this.view = view;
    }

    @Provides
    CircleSearchContract.View provideView() {
        return view;
    }
}
