/*
 * Hosts the head portrait screen, which shows a HeadPortraitViewFragment built from the
 * "user_info" bundle extra, and injects its presenter through DaggerHeadPortraitViewComponent.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class HeadPortraitViewActivity extends TSActivity {

    public static final String EXTRA_USER_INFO = "user_info";

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected HeadPortraitViewFragment createFragment() {
        // getBundleExtra returns null when the intent has no such extra, and that null is passed
        // straight to newInstance.
        return HeadPortraitViewFragment.newInstance(getIntent().getBundleExtra
                (EXTRA_USER_INFO));
    }

    @Override
    protected void componentInject() {
        // The cast throws ClassCastException unless the fragment held in mContanierFragment
        // implements HeadPortraitViewContract.View.
        DaggerHeadPortraitViewComponent.builder().setAppComponent(AppApplication.Companion.getAppComponent()).setModule(new HeadPortraitViewModule((HeadPortraitViewContract.View) mContanierFragment)).build().inject(this);
    }

}
