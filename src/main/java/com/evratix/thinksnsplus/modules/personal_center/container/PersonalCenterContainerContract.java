/*
 * Pairs the profile page's view and presenter. The presenter loads a user by id or toggles
 * following, then pushes the user back through setUserInfo, or calls showDeleted when the user is
 * gone.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * 个人主页：用户的资料、计数、标签，关注与举报
 */
public interface PersonalCenterContainerContract {

    interface View extends IBaseView<Presenter> {

        void setUserInfo(UserInfoBean user);

        /**
         * 用户已不存在
         */
        void showDeleted();
    }

    interface Presenter extends IBasePresenter {

        void getUserInfo(long userId);

        void handleFollow(UserInfoBean user);
    }
}
