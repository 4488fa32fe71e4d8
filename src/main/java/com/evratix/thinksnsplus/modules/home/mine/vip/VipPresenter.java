/*
 * Presenter for the membership screen. Each action subscribes to a HomeRepository call and
 * registers it through addSubscription. Both pay methods first create an order on the server, then
 * hand that order's pay_data to the matching payment SDK. ErrorSubscriber sends every rejection or
 * network error to the view as a snackbar, so each action only has to handle the success case.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import android.support.v4.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.evratix.baseproject.config.UmengConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import javax.inject.Inject;

public class VipPresenter extends AppBasePresenter<VipContract.View> implements VipContract.Presenter {

    /**
     * Source of the config, order and upgrade requests.
     */
    private final HomeRepository mHomeRepository;

    @Inject
    public VipPresenter(VipContract.View rootView, HomeRepository homeRepository) {
        super(rootView);
        mHomeRepository = homeRepository;
    }

    @Override
    public void getVipConfig() {
        // On success, the loaded config goes straight to the view; failures are handled by
        // ErrorSubscriber.
        addSubscription(mHomeRepository.getVipConfig().subscribe(new ErrorSubscriber<VipConfigBean>() {
            @Override
            protected void onSuccess(VipConfigBean data) {
                mRootView.getVipConfigSuccess(data);
            }
        }));
    }

    /**
     * 支付宝：返回 9000 才是已支付
     */
    @Override
    public void goPayWithAlipay(String vipType, String costType) {
        // A tourist is stopped here, so no order is created for them.
        if (handleTouristControl()) {
            return;
        }
        // Differs from the WeChat path only in this channel string passed to createVipOrder.
        addSubscription(mHomeRepository.createVipOrder(vipType, costType, "Alipay_AopApp").subscribe(new ErrorSubscriber<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject order) {
                // mRootView must be a support Fragment, because its Activity is what PayTask
                // needs. The order_info string under pay_data is passed to payV2 unchanged.
                Map<String, String> result = new PayTask(((Fragment) mRootView).getActivity())
                        .payV2(order.getAsJsonObject("pay_data").get("order_info").getAsString(), true);
                if ("9000".equals(result.get("resultStatus"))) {
                    mRootView.showSnackSuccessMessage(mContext.getString(R.string.pay_success));
                } else {
                    // Any other resultStatus shows the SDK's own memo text as the error.
                    mRootView.showSnackErrorMessage(result.get("memo"));
                }
            }
        }));
    }

    /**
     * 微信：结果由微信客户端异步返回；未能调起时提示未支付
     */
    @Override
    public void goPayWithWechat(String vipType, String costType) {
        if (handleTouristControl()) {
            return;
        }
        // Creates the order with the WeChat channel string, then builds the request from that
        // order's pay_data.
        addSubscription(mHomeRepository.createVipOrder(vipType, costType, "WechatPay_App").subscribe(new ErrorSubscriber<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject order) {
                // The prepayid and sign fields are read from this object. A missing field throws
                // here, before any request is sent.
                JsonObject payData = order.getAsJsonObject("pay_data");
                // The API is created with the same app id that is copied into the request below.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, UmengConfig.WEIXIN_APPID, true);
                PayReq req = new PayReq();
                req.appId = UmengConfig.WEIXIN_APPID;
                req.prepayId = payData.get("prepayid").getAsString();
                req.sign = payData.get("sign").getAsString();
                // sendReq returning true only means the WeChat client was launched; the payment
                // result is not delivered to this presenter.
                if (!api.sendReq(req)) {
                    mRootView.showSnackErrorMessage(mContext.getString(R.string.pay_not_finished));
                }
            }
        }));
    }

    @Override
    public void upgradeVip() {
        // Unlike the pay methods, no tourist check runs before this request. The returned user
        // info is not used; only a success message is shown.
        addSubscription(mHomeRepository.exchangeVip().subscribe(new ErrorSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.vip_upgrade_success));
            }
        }));
    }

    /**
     * 服务器拒绝时显示其说明
     */
    private abstract class ErrorSubscriber<T> extends BaseSubscriber<T> {
        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
        }

        /**
         * Errors that are not server rejections, such as a lost connection, show a generic network
         * message rather than the throwable's text.
         */
        @Override
        protected void onException(Throwable throwable) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
        }
    }
}
