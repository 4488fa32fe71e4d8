/*
 * Holds the extra key and the launcher for the personal page; the private constructor prevents
 * instances.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * 个人主页的入口：页面是 PersonalCenterActivity 里的 PersonalCenterContainerFragment
 */
public final class PersonalCenterFragment {

    /**
     * Extra key under which the user to show is passed.
     */
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";

    private PersonalCenterFragment() {
    }

    public static void startToPersonalCenter(Context context, UserInfoBean user) {
        Intent intent = new Intent(context, PersonalCenterActivity.class).putExtra(PERSONAL_CENTER_DATA, user);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
