/*
 * The view lends its Activity to the payment step and is told when payment succeeds, while the
 * presenter starts an Alipay recharge for a given amount.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Activity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * 充值金币：下单后交给支付服务
 */
public interface IntegrationRechargeContract {

    interface View extends IBaseView<Presenter> {

        Activity getCurrentActivity();

        void rechargeSuccess();
    }

    interface Presenter extends IBasePresenter {

        void rechargeByAlipay(long amount);
    }
}
