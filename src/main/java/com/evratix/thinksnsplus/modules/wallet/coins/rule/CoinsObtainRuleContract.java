/*
 * Declares the MVP pair for the earn-coins screen. The presenter loads tasks, balance, check-in
 * state and configuration, and performs the check-in. The view receives each of these results
 * through a callback of its own.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.ZhiyiTaskBean;

import java.util.List;

/**
 * 赚金币：签到、任务、被赞被打赏、邀请好友
 */
public interface CoinsObtainRuleContract {

    interface View extends IBaseView<Persenter> {

        void updateCheckInInfo(CheckInBean checkInBean);

        /**
         * Receives the bean returned by a check-in, while updateCheckInInfo receives the bean from
         * a plain state query.
         */
        void checkinSuccess(CheckInBean checkInBean);

        void updateUserBalance(long balance);

        /**
         * @param initCoins 同时刷新上层页面的余额
         */
        void updateDate(List<ZhiyiTaskBean> taskBeanList, boolean initCoins);

        /**
         * 登录后显示与自己有关的部分
         */
        void showBottomView();
    }

    interface Persenter extends IBasePresenter {

        void refreshData();

        void getCheckInInfo();

        void checkin();

        UserInfoBean getCurrenUserInfo();

        String getGoldName();

        SystemConfigBean getSystemConfigBean();
    }
}
