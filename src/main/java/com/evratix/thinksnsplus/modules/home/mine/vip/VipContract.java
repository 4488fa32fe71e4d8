/*
 * Contract between the membership screen and its presenter. The view receives the membership
 * config; the presenter loads that config, places paid orders through Alipay or WeChat, and
 * upgrades the membership level.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;

/**
 * 会员：会员卡、特权与价格，购买与升级
 */
public interface VipContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Called with the config the presenter loaded, after the request succeeds.
         */
        void getVipConfigSuccess(VipConfigBean data);
    }

    /**
     * Presenter operations for the membership screen; the tourist handling comes from the
     * inherited base presenter.
     */
    interface Presenter extends IBaseTouristPresenter {
        void getVipConfig();

        /**
         * @param vipType  low 或 middle
         * @param costType month、season 或 year
         */
        void goPayWithAlipay(String vipType, String costType);

        /**
         * Takes the same vipType and costType values as goPayWithAlipay.
         */
        void goPayWithWechat(String vipType, String costType);

        /**
         * 黄金会员升级为黑金会员
         */
        void upgradeVip();
    }
}
