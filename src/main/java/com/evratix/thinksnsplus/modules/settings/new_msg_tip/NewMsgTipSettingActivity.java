/*
 * Hosts the new-message settings fragment and wires up its presenter with Dagger, using the
 * contained fragment as the view. componentInject reads mContanierFragment, so that field must
 * already hold the fragment when injection runs.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 新消息提醒设置
 */
public class NewMsgTipSettingActivity extends TSActivity<NewMsgTipSettingPresenter, NewMsgTipSettingFragment> {

    @Override
    protected NewMsgTipSettingFragment getFragment() {
        return new NewMsgTipSettingFragment();
    }

    @Override
    protected void componentInject() {
        DaggerNewMsgTipSettingComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new NewMsgTipSettingModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
