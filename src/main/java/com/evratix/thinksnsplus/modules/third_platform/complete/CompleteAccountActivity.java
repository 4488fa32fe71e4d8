/*
 * Hosts the screen for completing a first sign-in with a third-party account. start() puts the
 * provider and access token into the intent under PROVIDER and ACCESS_TOKEN, and
 * CompleteAccountFragment reads them back with the same keys. componentInject builds the component
 * with the container fragment as the view and injects the presenter.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class CompleteAccountActivity extends TSActivity<CompleteAccountPresenter, CompleteAccountFragment> {

    /**
     * Package-private so that CompleteAccountFragment reads the extras under exactly these names.
     */
    static final String PROVIDER = "provider";
    static final String ACCESS_TOKEN = "access_token";

    public static void start(Context context, String provider, String accessToken) {
        context.startActivity(new Intent(context, CompleteAccountActivity.class)
                .putExtra(PROVIDER, provider).putExtra(ACCESS_TOKEN, accessToken));
    }

    @Override
    protected CompleteAccountFragment getFragment() {
        return new CompleteAccountFragment();
    }

    @Override
    protected void componentInject() {
        // The module is given mContanierFragment, so the fragment that getFragment returned
        // becomes the presenter's view.
        CompleteAccountComponentImpl.newBuilder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(new CompleteAccountModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
