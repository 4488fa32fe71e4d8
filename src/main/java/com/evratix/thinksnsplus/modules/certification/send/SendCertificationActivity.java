/*
 * Hosts the certification form. It supplies a new SendCertificationFragment as the screen's
 * content and injects the activity through a Dagger component built on the app-wide component.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 申请认证
 */
public class SendCertificationActivity extends TSActivity<SendCertificationPresenter, SendCertificationFragment> {

    @Override
    protected SendCertificationFragment getFragment() {
        return new SendCertificationFragment();
    }

    @Override
    protected void componentInject() {
        // Passes mContanierFragment to the module, which gives it to the presenter as the view it
        // reports to.
        DaggerSendCertificationComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new SendCertificationModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
