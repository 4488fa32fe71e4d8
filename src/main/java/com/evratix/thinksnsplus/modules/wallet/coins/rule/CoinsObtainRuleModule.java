/*
 * Dagger module that keeps the earn-coins view passed to its constructor and provides that same
 * instance wherever the view is injected.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import dagger.Module;
import dagger.Provides;

@Module
public class CoinsObtainRuleModule {
    private final CoinsObtainRuleContract.View mView;

    public CoinsObtainRuleModule(CoinsObtainRuleContract.View view) {
        mView = view;
    }

    @Provides
    CoinsObtainRuleContract.View provideView() {
        return mView;
    }
}
