/*
 * Tests of knowledge orders from both sides, plus the WeChat payment callback. The first test
 * shows buyer 11's bought list, then the order message that author 12 sees and can delete.
 * weChatAnswers builds a pay response and sends it through the WeChat SDK as if the WeChat app had
 * sent it. It then runs the app's WXPayEntryActivity on the intent this produces. The pay test
 * buys with WeChat twice, first getting a cancel answer and then a success, and each time checks
 * that the pay button is locked and released again.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.modules.home.HomeTestSupport;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.exchange.ExchangeOrderContainerActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.list.KownledgeOrderListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.sale.SaledOrderContainerActivity;
import com.evratix.thinksnsplus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KownledgeOrderTest {

    @Test
    public void theBuyerSeesWhatTheyBoughtAndTheAuthorTheOrderMessage() {
        KownledgeListTest.login(11);
        // Orders that user 11 has bought appear in the order list page of
        // ExchangeOrderContainerActivity.
        KownledgeOrderListFragment bought = KownledgeListTest.page(Robolectric.setupActivity(ExchangeOrderContainerActivity.class), KownledgeOrderListFragment.class);
        KownledgeOrderBean order = bought.getListDatas().get(0);
        assertEquals("读书笔记", order.getKnowledge().getTitle());

        KownledgeListTest.login(12);
        KownOrderMsgListFragment messages = KownledgeListTest.page(Robolectric.setupActivity(SaledOrderContainerActivity.class), KownOrderMsgListFragment.class);
        View row = KownledgeListTest.row(messages.getView().findViewById(R.id.rv_list), 0);
        assertEquals("小林", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Deleting the message sets shop_deleted_at on order 1 on the server and removes the row
        // from the author's list.
        row.findViewById(R.id.tv_right).performClick();
        assertTrue(TestAppApplication.server().get("api/v2/knowledge-orders", 1).has("shop_deleted_at"));
        assertEquals(0, messages.getListDatas().size());
    }

    /** The WeChat client answers a pay request: it opens the app's pay callback with its response. */
    private static void weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Aims the message at the app's own package and its .wxapi.WXPayEntryActivity, which is
        // the callback the SDK targets.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        // The response fields are written into the bundle that the SDK message carries.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.content = "weixin://sendresp";
        // The wrapper reports the WeChat package name, so the message appears to come from the
        // WeChat client and not from the app itself.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent callback = shadowOf(app).getNextStartedActivity();
        // Checks that the intent the SDK started resolves to WXPayEntryActivity, and only then
        // runs that activity with it.
        assertEquals(WXPayEntryActivity.class.getName(), app.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
        Robolectric.buildActivity(WXPayEntryActivity.class, callback).setup();
    }

    @Test
    public void weChatPayEndsTheOrderScreenWithItsAnswer() {
        KownledgeListTest.login(11);
        // A price of 1000 makes the payment types appear, so WeChat can be chosen.
        TestAppApplication.server().get("api/v2/knowledges", 1).addProperty("price", 1000);
        KownledgeDetailActivity detail = KownledgeDetailTest.open(1);
        detail.findViewById(R.id.tv_kown_buy).performClick();
        KownledgeOrderActivity order = Robolectric.buildActivity(KownledgeOrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        order.findViewById(R.id.tv_pay_wechat).performClick();
        View pay = order.findViewById(R.id.tv_pay);
        // -2 is the WeChat SDK's user-cancel code and 0 is success. Cancel is sent first, and the
        // second round proves the button works again after a failed payment.
        for (int errCode : new int[]{-2, 0}) {
            pay.performClick();
            // The pay button stays disabled while an answer is awaited. Each answer re-enables it
            // and shows the failure or success text.
            assertFalse(pay.isEnabled());
            weChatAnswers(errCode);
            assertTrue(pay.isEnabled());
            assertTrue(HomeTestSupport.texts(order.findViewById(android.R.id.content)).contains(errCode == 0 ? "购买成功" : "支付失败"));
        }
    }
}
