/*
 * Hosts UserInfoFragment and injects its presenter through UserInfoComponentImpl, passing the
 * container fragment as the contract view.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 编辑个人资料
 */
public class UserInfoActivity extends TSActivity<UserInfoPresenter, UserInfoFragment> {

    @Override
    protected UserInfoFragment getFragment() {
        return new UserInfoFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment becomes the view the presenter reports to.
        UserInfoComponentImpl.builder()
                .appComponent(AppApplication.getAppComponent())
                .userInfoModule(new UserInfoModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
