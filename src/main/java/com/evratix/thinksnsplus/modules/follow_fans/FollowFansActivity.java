/*
 * Launches and hosts FollowFansFragment, passing the page type and user id from the start intent
 * into the fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;

/**
 * 关注或粉丝列表；片段自己注入
 */
public class FollowFansActivity extends TSActivity<FollowFansPresenter, FollowFansFragment> {

    private static final String PAGE_TYPE = "page_type";
    private static final String USER_ID = "user_id";

    /**
     * @param pageType FollowFansFragment 的 FOLLOW_FRAGMENT_PAGE 或 FANS_FRAGMENT_PAGE
     */
    public static void startFollowFansActivity(Context context, int pageType, long userId) {
        context.startActivity(new Intent(context, FollowFansActivity.class).putExtra(PAGE_TYPE, pageType).putExtra(USER_ID, userId));
    }

    @Override
    protected FollowFansFragment getFragment() {
        // Missing extras default to page 0 and user id 0, and the fragment resolves user id 0 to
        // the current user.
        return FollowFansFragment.newInstance(getIntent().getIntExtra(PAGE_TYPE, 0), getIntent().getLongExtra(USER_ID, 0));
    }

    /**
     * This is empty because the fragment builds its own component in onCreate.
     */
    @Override
    protected void componentInject() {
    }
}
