/*
 * Robolectric tests of shop order lists from both sides. The seller's sold-order list offers
 * shipping entry for an order with no shipments and lets the seller hide it. The buyer's
 * bought-goods list chooses each row's action from the order state and allows one comment. Each
 * test first adds an order to the server, logs in as that order's seller or buyer, opens the list,
 * and checks row labels, started screens and the stored record.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.circles.SearchContainerTest;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.exchange.ExchangeOrderContainerActivity;
import com.evratix.thinksnsplus.modules.login.LoginTest;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.sale.SaledOrderContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity;
import com.evratix.thinksnsplus.modules.shop.goods.paied.list.PaiedGoodsListFragment;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderMsgTest {

    /**
     * Reads a TextView's text inside one list row. The cast throws if the view with this id is of
     * another type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theSellerSendsUnsentOrdersAndDeletesMessages() {
        // The added order is paid, has an expresses_count of 0 and is sold by user 12, so it
        // appears in that seller's list as needing shipping details.
        TestAppApplication.server().add("api/v2/shop/orders", new JsonParser().parse("{\"user_id\":11,\"shopkeeper_id\":12,\"commodity_id\":4,"
                + "\"quantity\":1,\"total_amount\":0,\"total_score\":20,\"expresses_count\":0,\"comment_id\":0,\"paid_at\":\"2026-12-02 10:00:00\"}").getAsJsonObject());
        ShopTests.login(12);
        SaledOrderContainerActivity activity = Robolectric.setupActivity(SaledOrderContainerActivity.class);
        ShadowLooper.idleMainLooper();
        View unsent = ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("贴纸", text(unsent, R.id.tv_goods_name));
        assertEquals("填写发货信息", text(unsent, R.id.tv_send_state));
        // Tapping the unsent state opens the express input screen.
        unsent.findViewById(R.id.tv_send_state).performClick();
        assertEquals(ExpressInputActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The row's right action hides the order for the seller. Server order 2 then lists 12
        // first in hidden_by.
        unsent.findViewById(R.id.tv_right).performClick();
        JsonObject hidden = TestAppApplication.server().get("api/v2/shop/orders", 2);
        assertEquals(12, hidden.getAsJsonArray("hidden_by").get(0).getAsLong());
    }

    @Test
    public void theBuyerSeesBoughtOrdersByStateAndCommentsOnce() {
        // This order has no paid_at, so it is awaiting payment, and the list shows such a row at
        // position 0.
        TestAppApplication.server().add("api/v2/shop/orders", new JsonParser().parse("{\"user_id\":11,\"shopkeeper_id\":12,\"commodity_id\":1,"
                + "\"quantity\":1,\"total_amount\":9900,\"total_score\":0,\"expresses_count\":0,\"comment_id\":0}").getAsJsonObject());
        // Logs in through LoginTest with the buyer's credentials, not through ShopTests.login.
        LoginTest.login("13800000011", "123456");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // This home button opens the exchange order container, whose first fragment holds the
        // bought-goods list as a child.
        home.findViewById(R.id.bt_mine_paied).performClick();
        ExchangeOrderContainerActivity activity = ShopTests.next(home, ExchangeOrderContainerActivity.class);
        ShadowLooper.idleMainLooper();
        // SearchContainerTest.child finds the PaiedGoodsListFragment under the container's first
        // fragment, and the rows are read from that fragment's RecyclerView.
        RecyclerView list = SearchContainerTest.child(activity.getSupportFragmentManager().getFragments().get(0), PaiedGoodsListFragment.class).getView().findViewById(R.id.rv_list);
        assertEquals("待付款", text(list.getChildAt(0), R.id.tv_send_state));
        View bought = list.getChildAt(1);
        assertEquals("查看物流", text(bought, R.id.tv_send_state));
        // For a shipped order, the state action opens the order detail instead of a shipping form.
        bought.findViewById(R.id.tv_send_state).performClick();
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertEquals("评价", text(bought, R.id.tv_comment));
        // Comments go through the dynamic send screen, and sending one raises comments_count of
        // goods 1 to 1 on the server.
        bought.findViewById(R.id.tv_comment).performClick();
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_content)).setText("音质很好");
        send.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(1, TestAppApplication.server().get("api/v2/shop/goods", 1).get("comments_count").getAsInt());
        // Idles so that the list rebinds with the commented state before the second tap.
        ShadowLooper.idleMainLooper();
        // 已评价的再点不再去评价
        bought.findViewById(R.id.tv_comment).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The label is read from the current child at position 1, after the rebind.
        assertEquals("已评价", text(list.getChildAt(1), R.id.tv_comment));
    }
}
