/*
 * Dagger module that gives the component the report view passed to its constructor, so
 * ReportPresenter's injected constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.report;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule {
    private final ReportContract.View mView;

    public ReportModule(ReportContract.View view) {
        mView = view;
    }

    @Provides
    ReportContract.View provideView() {
        return mView;
    }
}
