/*
 * Hands the certification view, given at construction, to Dagger so that the presenter can be
 * built with it.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import dagger.Module;
import dagger.Provides;

@Module
public class SendCertificationModule {
    private final SendCertificationContract.View mView;

    public SendCertificationModule(SendCertificationContract.View view) {
        mView = view;
    }

    @Provides
    SendCertificationContract.View provideView() {
        return mView;
    }
}
