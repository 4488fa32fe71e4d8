/*
 * Dagger module that holds the view passed to its constructor and gives out that same instance
 * whenever DynamicContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicPresenterModule {
    private final DynamicContract.View<DynamicContract.Presenter> mView;

    public DynamicPresenterModule(DynamicContract.View<DynamicContract.Presenter> view) {
        mView = view;
    }

    @Provides
    DynamicContract.View<DynamicContract.Presenter> provideDynamicContractView() {
        return mView;
    }
}
