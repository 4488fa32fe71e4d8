/*
 * Dagger module that hands the view given at construction to the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.Module;
import dagger.Provides;

@Module
public class StickTopModule {
    private final StickTopContract.View mView;

    public StickTopModule(StickTopContract.View view) {
        mView = view;
    }

    @Provides
    StickTopContract.View provideView() {
        return mView;
    }
}
