/*
 * Hosts the home fragment and injects its presenter, building the component from the app component
 * plus a module that wraps that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The launcher: the home fragment with its bottom tabs.
 */
public class HomeActivity extends TSActivity<HomePresenter, HomeFragment> {

    @Override
    protected HomeFragment getFragment() {
        return HomeFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already be set when this runs, because HomeModule provides it to
        // HomePresenter and the view factory rejects a null view.
        HomeComponentImpl.builder()
                .appComponent(AppApplication.getAppComponent())
                .homeModule(new HomeModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
