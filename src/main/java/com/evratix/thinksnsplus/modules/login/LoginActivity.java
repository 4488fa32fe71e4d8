/*
 * Opens the login screen with LoginFragment as the page. componentInject builds
 * DaggerLoginComponent from the app-wide component and a LoginViewModule wrapping that fragment,
 * so the injected presenter drives it.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 登录；游客要做须登录的事时由 AppBasePresenter.handleTouristControl 打开
 */
public class LoginActivity extends TSActivity<LoginPresenter, LoginFragment> {

    @Override
    protected LoginFragment getFragment() {
        return new LoginFragment();
    }

    @Override
    protected void componentInject() {
        DaggerLoginComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .loginViewModule(new LoginViewModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
