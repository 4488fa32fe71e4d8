/*
 * Hosts the tag-editing fragment. It builds it from the launch intent's extras, injects itself
 * through a component whose module wraps that fragment as the contract view, and hands back
 * presses to the fragment.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class EditUserTagActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return newFragment();
    }

    @Override
    protected void componentInject() {

        // The container fragment is cast to the contract view, which throws ClassCastException if
        // that fragment does not implement it.
        DaggerEditUserTagComponent.builder()
                .appComponent(AppApplication.Companion.getAppComponent())
                .module(new EditUserTagModule((EditUserTagContract.View) mContanierFragment))
                .build().inject(this);
    }

    /**
     * Passes all intent extras straight through, so the fragment receives null when the activity
     * was started without extras.
     */
    protected EditUserTagFragment newFragment() {
        return EditUserTagFragment.newInstance(getIntent().getExtras());
    }

    /**
     * super is never called, so the activity only closes if the fragment's handler does so.
     */
    @Override
    public void onBackPressed() {
        ((EditUserTagFragment)mContanierFragment).onBackPressed();
    }
}
