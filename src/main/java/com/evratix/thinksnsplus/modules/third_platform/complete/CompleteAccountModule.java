/*
 * Dagger module that keeps the view given at construction and provides it as
 * CompleteAccountContract.View, the argument of the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.Module;
import dagger.Provides;

@Module
public class CompleteAccountModule {
    private final CompleteAccountContract.View mView;

    public CompleteAccountModule(CompleteAccountContract.View view) {
        mView = view;
    }

    @Provides
    CompleteAccountContract.View provideView() {
        return mView;
    }
}
