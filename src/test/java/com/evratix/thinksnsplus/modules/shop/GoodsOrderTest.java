/*
 * Robolectric tests of the goods order screen and the order detail screen. order builds the order
 * screen straight from a server goods record, and the popup helpers read or click inside the
 * latest popup window. The tests cover paying in score after agreeing to the buying notice, the
 * per-person limit, the one-item floor, and cash goods left unpaid. They also cover opening the
 * logistics screen from an order's express row.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    /**
     * Turns the server's goods JSON into a GoodsBean with Gson and starts the order screen with it
     * under goods_data, with is_origin set to false.
     */
    private static GoodsOrderActivity order(long goodsId) {
        GoodsBean goods = new Gson().fromJson(TestAppApplication.server().get("api/v2/shop/goods", goodsId), GoodsBean.class);
        // The Parcelable cast makes putExtra store the bean through its Parcelable overload.
        Intent intent = new Intent().putExtra("goods_data", (android.os.Parcelable) goods).putExtra("is_origin", false);
        return Robolectric.buildActivity(GoodsOrderActivity.class, intent).setup().get();
    }

    private static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Clicks the second child of the popup content's second child, which is the control these
     * tests use to agree to the notice. The positions are fixed, so a reordered layout clicks
     * something else.
     */
    private static void agree() {
        ((ViewGroup) ((ViewGroup) latest().getContentView()).getChildAt(1)).getChildAt(1).performClick();
    }

    private static String popup() {
        return text(latest().getContentView());
    }

    /**
     * Walks depth first, starting from the view's own text (or empty when it is not a TextView)
     * and then adding each child's text in order.
     */
    private static String text(View view) {
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void scoreOnlyGoodsArePaidAtOnceAfterTheBuyingNoticeWithinTheLimits() {
        ShopTests.login(11);
        GoodsOrderActivity buying = order(4);
        assertEquals("小林 13800000011", ((TextView) buying.findViewById(R.id.tv_address_name)).getText().toString());
        // Two plus taps bring the quantity to 2 at a unit score of 20, so the total reads 2 × 20 =
        // 40 gold.
        buying.findViewById(R.id.tv_plus).performClick();
        buying.findViewById(R.id.tv_plus).performClick();
        assertEquals("2", ((TextView) buying.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("合计：40金币", ((TextView) buying.findViewById(R.id.tv_total)).getText().toString());

        // Paying first shows the buying notice, whose text opens with the no-return terms, and
        // agree confirms it.
        buying.findViewById(R.id.bt_pay).performClick();
        assertTrue(popup().startsWith("不退不换"));
        agree();
        // The new order is id 2. It is paid at once with total_score 40 and the goods' option
        // string, and afterwards the user's currency sum is 10.
        JsonObject paid = TestAppApplication.server().find("api/v2/shop/orders", 2);
        assertEquals(40, paid.get("total_score").getAsLong());
        assertEquals("红色", paid.get("commodity_option").getAsString());
        assertTrue(paid.has("paid_at"));
        assertEquals(10, TestAppApplication.server().get("api/v2/users", 11).getAsJsonObject("currency").get("sum").getAsLong());
        assertTrue(popup().contains("支付成功"));

        // A second order of the same goods is refused with the per-person limit message, so the
        // collection stays at 2 orders.
        GoodsOrderActivity again = order(4);
        again.findViewById(R.id.bt_pay).performClick();
        agree();
        assertTrue(popup().contains("每人限购2件"));
        assertEquals(2, TestAppApplication.server().collection("api/v2/shop/orders").size());
    }

    @Test
    public void anOrderIsForAtLeastOneItemWhenTheGoodsHasNoMinimum() {
        ShopTests.login(11);
        // With order_min_qty set to 0, a minus tap still leaves 1 item, so the total is 1 × 20 =
        // 20.
        TestAppApplication.server().get("api/v2/shop/goods", 4).addProperty("order_min_qty", 0);
        GoodsOrderActivity buying = order(4);
        buying.findViewById(R.id.tv_minus).performClick();
        assertEquals("1", ((TextView) buying.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("合计：20金币", ((TextView) buying.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void goodsPaidInCashStayUnpaidThroughThePaymentStandIn() {
        ShopTests.login(11);
        // Goods 1 is priced in cash. The order is created with a total_amount of 9900, but the
        // popup reports that payment did not complete.
        order(1).findViewById(R.id.bt_pay).performClick();
        assertTrue(popup().contains("支付未完成"));
        JsonObject unpaid = TestAppApplication.server().find("api/v2/shop/orders", 2);
        assertEquals(9900, unpaid.get("total_amount").getAsLong());
        // Gson's JsonObject.get returns Java null for a missing key, so this checks that paid_at
        // is absent, not that it is JSON null.
        assertTrue(unpaid.get("paid_at") == null);
    }

    @Test
    public void orderDetailListsItsExpressesThatOpenTheLogistics() {
        ShopTests.login(11);
        Activity host = ShopTests.host();
        // toBlocking().single() waits for the repository's one emitted order and fails if there is
        // not exactly one.
        OrderDetailActivity.Companion.start(host, new ShopRepository(AppApplication.getAppComponent().serviceManager()).getGoodsOrder(1).toBlocking().single());
        OrderDetailActivity detail = ShopTests.next(host, OrderDetailActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("已发货", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        // Row 1 is an express shown as carrier name and tracking number, and tapping it opens the
        // logistic list.
        assertEquals("顺丰速运 SF1001", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals(LogisticListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
