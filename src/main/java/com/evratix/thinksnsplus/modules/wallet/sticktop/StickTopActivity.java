/*
 * Hosts StickTopFragment and, in componentInject, builds the stick-top component from the app-wide
 * component and mContanierFragment as the presenter's view, then injects the presenter into this
 * activity.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class StickTopActivity extends TSActivity<StickTopPresenter, StickTopFragment> {

    @Override
    protected StickTopFragment getFragment() {
        return new StickTopFragment();
    }

    @Override
    protected void componentInject() {
        DaggerStickTopComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new StickTopModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
