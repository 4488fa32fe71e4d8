/*
 * Receives a payment result from the WeChat client. onCreate passes the incoming intent to a
 * WeChat API instance built with the configured app id, which dispatches to onReq or onResp of
 * this handler. A pay response's error code is posted on the event bus under the tag
 * event_wx_pay_result. The activity finishes right after handling the intent.
 */
package com.evratix.thinksnsplus.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evratix.baseproject.config.UmengConfig;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付回调：微信客户端支付后带着支付结果打开本页，结果码交给 event_wx_pay_result
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, UmengConfig.WEIXIN_APPID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are dropped, and subscribers receive only errCode wrapped in
        // WXPayResult.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayResult(resp.errCode), "event_wx_pay_result");
        }
    }
}
