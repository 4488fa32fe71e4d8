/*
 * VIP center screen whose fragment is built from the intent extras. componentInject passes
 * mContanierFragment as the view, so if that field is null, view() throws NullPointerException.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 会员中心，由我的页的会员卡进入
 */
public class VipActivity extends TSActivity<VipPresenter, VipFragment> {

    @Override
    protected VipFragment getFragment() {
        return VipFragment.Companion.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerVipComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .view(mContanierFragment)
                .build()
                .inject(this);
    }
}
