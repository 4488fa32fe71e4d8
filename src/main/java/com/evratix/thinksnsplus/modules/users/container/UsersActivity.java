/*
 * Starts and hosts the people-finding screen, with UsersContainerFragment as its content.
 * componentInject builds the container component with that fragment as the view and injects
 * UsersPresenter into the activity.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 找人
 */
public class UsersActivity extends TSActivity<UsersPresenter, UsersContainerFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UsersActivity.class));
    }

    @Override
    protected UsersContainerFragment getFragment() {
        return new UsersContainerFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment is passed into the module, so the container fragment is the view
        // handed to UsersPresenter's constructor.
        UsersContainerComponentImpl.newBuilder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(new UsersContainerModule(mContanierFragment))
                .build().inject(this);
    }
}
