/*
 * Hosts the recharge fragment and builds the recharge component, passing the fragment as the view
 * so that the presenter reports to it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 充值金币
 */
public class IntegrationRechargeActivity extends TSActivity<IntegrationRechargePresenter, IntegrationRechargeFragment> {

    @Override
    protected IntegrationRechargeFragment getFragment() {
        return new IntegrationRechargeFragment();
    }

    @Override
    protected void componentInject() {
        // Uses the app-wide component as the dependency; inject then gives this activity the
        // cached presenter.
        DaggerIntegrationRechargeComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new IntegrationRechargeModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
