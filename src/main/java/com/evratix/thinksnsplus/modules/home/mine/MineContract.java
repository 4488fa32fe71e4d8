/*
 * Contract for the "Mine" page. The presenter pushes to the view the user (null for a tourist),
 * the invite count and the followed circles. The presenter adds loading the user and a tourist
 * check.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * 我的：用户卡片、关注粉丝邀请数、会员卡与各入口
 */
public interface MineContract {

    interface View extends IBaseView<Presenter> {
        /**
         * @param user 游客时为 null
         */
        void setUserInfo(UserInfoBean user);

        void setInviteCount(int count);

        void setMyCircles(List<CircleListBean> circles);
    }

    interface Presenter extends IBaseTouristPresenter {
        /**
         * 先显示登录信息里的用户，再取服务器上的
         */
        void getUserInfo();

        /**
         * True means the action is blocked for a tourist.
         */
        boolean handleTouristControl();
    }
}
