/*
 * Opens a user's personal page. getFragment supplies PersonalCenterContainerFragment as the
 * content. componentInject builds DaggerPersonalCenterContainerComponent from the app-wide
 * component and a PersonalCenterContainerModule wrapping that fragment, so the injected presenter
 * drives it. PersonalCenterFragment.startToPersonalCenter starts this activity with the user under
 * PERSONAL_CENTER_DATA.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.personal_center.container.DaggerPersonalCenterContainerComponent;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerModule;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerPresenter;

/**
 * 个人主页
 */
public class PersonalCenterActivity extends TSActivity<PersonalCenterContainerPresenter, PersonalCenterContainerFragment> {

    @Override
    protected PersonalCenterContainerFragment getFragment() {
        return new PersonalCenterContainerFragment();
    }

    @Override
    protected void componentInject() {
        DaggerPersonalCenterContainerComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new PersonalCenterContainerModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
