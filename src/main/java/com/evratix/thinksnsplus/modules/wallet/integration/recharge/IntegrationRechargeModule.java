package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that keeps the recharge view passed to its constructor and provides that same
 * instance wherever the view is injected.
 */
@Module
public class IntegrationRechargeModule {
    private final IntegrationRechargeContract.View mView;

    public IntegrationRechargeModule(IntegrationRechargeContract.View view) {
        mView = view;
    }

    @Provides
    IntegrationRechargeContract.View provideView() {
        return mView;
    }
}
