/*
 * The view exposes which relation list to show and for whose account; the presenter adds a follow
 * toggle for a single row.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * 用户的关注、粉丝或邀请的好友
 */
public interface FollowFansContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {

        int getPageType();

        long getUserId();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        /**
         * position is the adapter row that is redrawn after the toggle succeeds.
         */
        void handleFollow(int position, UserInfoBean user);
    }
}
