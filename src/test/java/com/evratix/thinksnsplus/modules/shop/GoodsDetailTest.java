/*
 * Robolectric tests of the goods detail screen. They cover opening it from the shop home list or
 * through GoodsDetailActivity.start, collecting and buying, the buy-condition popup, and the video
 * and picture tabs. They also cover the shop admin's menu for deleting goods and changing their
 * top place. After each step the main looper is idled so that loaded data binds, and results are
 * checked both on screen and in the stored goods JSON. The helpers read text from the latest popup
 * window and click popup items by their label.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * The cast throws if the view with this id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins the text of every TextView in the latest popup, depth first and with no separator.
     * Assertions therefore compare all the labels as one run of text.
     */
    private static String popup() {
        StringBuilder text = new StringBuilder();
        collect(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        return text.toString();
    }

    /**
     * Clicks every direct child of the latest popup whose text equals item, and it assumes every
     * child is a TextView. If no child has that label, nothing is clicked and nothing fails.
     */
    private static void clickPopup(String item) {
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Appends the view's own text when it is a TextView, then recurses into its children in order,
     * so the text comes out in layout order.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        }
        // The instanceof test sits in the loop condition, so for a plain view the loop stops
        // before any cast is tried.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void goodsOpenFromTheShopAndAreCollectedAndBought() {
        ShopTests.login(11);
        GoodsHomeActivity home = setupActivity(GoodsHomeActivity.class);
        // Rows must be bound before a child can be tapped.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) home.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        // The tapped child at index 1 is the goods with id 1, which the collector and order checks
        // below rely on.
        GoodsDetailActivity detail = ShopTests.next(home, GoodsDetailActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("蓝牙耳机", text(detail, R.id.tv_goods_name));
        assertEquals("阿泽", text(detail, R.id.tv_user_name));
        assertEquals("收藏", text(detail, R.id.bt_collect));

        // Collecting puts the user's id first in the server's collectors array for goods 1, and
        // the button label then changes away from its uncollected text.
        detail.findViewById(R.id.bt_collect).performClick();
        assertEquals(11, TestAppApplication.server().get("api/v2/shop/goods", 1).getAsJsonArray("collectors").get(0).getAsLong());
        assertTrue(!text(detail, R.id.bt_collect).equals("收藏"));

        // For these goods, buying opens the order screen directly, with the goods parcelled under
        // goods_data.
        detail.findViewById(R.id.bt_buy).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1L, (long) ((com.evratix.thinksnsplus.data.beans.shop.GoodsBean) order.getParcelableExtra("goods_data")).getId());
    }

    @Test
    public void aGoodsVideoNeverStartedLetsThePicturesShowAndTheScreenClose() {
        JsonObject goods = TestAppApplication.server().get("api/v2/shop/goods", 1);
        // The stored JSON is changed before the bean is built. The first photo gets a video and a
        // cover image, and the second gets only an image.
        goods.add("photos", new JsonParser().parse("[{\"video\":{\"url\":\"v.mp4\"},\"image\":{\"url\":\"c.png\"}},{\"image\":{\"url\":\"p.png\"}}]"));
        android.app.Activity host = ShopTests.host();
        GoodsDetailActivity.start(host, new com.google.gson.Gson().fromJson(goods, GoodsBean.class));
        // A controller is kept so that the test can drive pause, stop and destroy itself.
        ActivityController<GoodsDetailActivity> detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // The image tab moves the banner pager to index 1, which is the photo that has only an
        // image.
        detail.get().findViewById(R.id.txt_tab_image).performClick();
        assertEquals(1, ((ViewPager) detail.get().findViewById(R.id.vp_banner_fragment)).getCurrentItem());
        // The screen is torn down with the video never played, and the test passes only if no part
        // of that teardown throws.
        detail.pause().stop().destroy();
    }

    @Test
    public void unmetBuyConditionsAreShownInsteadOfOrdering() {
        ShopTests.login(11);
        android.app.Activity host = ShopTests.host();
        // Goods 2 is one whose buy conditions user 11 has not met, so buying must show those
        // conditions.
        GoodsDetailActivity.start(host, new com.google.gson.Gson().fromJson(TestAppApplication.server().get("api/v2/shop/goods", 2), com.evratix.thinksnsplus.data.beans.shop.GoodsBean.class));
        GoodsDetailActivity detail = ShopTests.next(host, GoodsDetailActivity.class);
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.bt_buy).performClick();
        // The popup's joined labels show the unmet condition with its progress as 1 of 3, followed
        // by the dismiss label. No order screen may start.
        assertEquals("分享商品[1/3]知道了", popup());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aShopAdminDeletesOthersGoodsAndTheyShowAsDeleted() {
        // Logs in through LoginTest with an account that has the shop admin actions, instead of
        // using ShopTests.login.
        com.evratix.thinksnsplus.modules.login.LoginTest.login("13800000013", "123456");
        android.app.Activity host = ShopTests.host();
        GoodsBean goods = new com.google.gson.Gson().fromJson(TestAppApplication.server().get("api/v2/shop/goods", 1), GoodsBean.class);
        GoodsDetailActivity.start(host, goods);
        GoodsDetailActivity detail = ShopTests.next(host, GoodsDetailActivity.class);
        ShadowLooper.idleMainLooper();
        // The more icon opens the admin popup. clickPopup always reads the latest popup, so the
        // second call acts on the confirmation that the first click opened.
        detail.findViewById(R.id.iv_more).performClick();
        clickPopup(detail.getString(R.string.delete));
        clickPopup(detail.getString(R.string.delete_goods));
        // Deleting leaves the record in place with deleted_at set, so get still finds it.
        assertTrue(TestAppApplication.server().get("api/v2/shop/goods", 1).has("deleted_at"));

        // The bean from before the delete is passed again. The deleted overlay is checked after
        // idling, once the screen's own load has been bound.
        GoodsDetailActivity.start(host, goods);
        detail = ShopTests.next(host, GoodsDetailActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_deleted).getVisibility());
    }

    @Test
    public void aShopAdminUntopsGoodsAndTheShopStillShowsTheirNameAndPrices() {
        com.evratix.thinksnsplus.modules.login.LoginTest.login("13800000013", "123456");
        GoodsHomeActivity home = setupActivity(GoodsHomeActivity.class);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) home.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        GoodsDetailActivity detail = ShopTests.next(home, GoodsDetailActivity.class);
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.iv_more).performClick();
        clickPopup(detail.getString(R.string.cancel_goods_top_to_all));
        // Un-topping sets topped_at to JSON null instead of removing the key.
        assertTrue(TestAppApplication.server().get("api/v2/shop/goods", 1).get("topped_at").isJsonNull());

        // A fresh home screen reloads the list. Its joined text must still hold the name, the
        // buy-condition label and both prices of goods 1 after it loses its top place.
        home = setupActivity(GoodsHomeActivity.class);
        ShadowLooper.idleMainLooper();
        StringBuilder shown = new StringBuilder();
        collect(home.findViewById(R.id.rv_list), shown);
        // The joined text is passed as the failure message, so a mismatch shows exactly what was
        // rendered.
        assertTrue(shown.toString(), shown.toString().contains("蓝牙耳机已达成购买条件¥99+原价：¥129"));
    }

    @Test
    public void leavingTheGoodsWhileTheAdminsMessageShowsThrowsNothing() {
        com.evratix.thinksnsplus.modules.login.LoginTest.login("13800000013", "123456");
        GoodsHomeActivity home = setupActivity(GoodsHomeActivity.class);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) home.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        // A controller is kept so that the screen can be paused, stopped and destroyed while the
        // admin's message is still up.
        ActivityController<GoodsDetailActivity> detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        detail.get().findViewById(R.id.iv_more).performClick();
        clickPopup(detail.get().getString(R.string.goods_top_to_classify));
        detail.get().onBackPressed();
        detail.pause().stop().destroy();
        // Idling for two seconds runs the delayed work left behind by the message after the screen
        // is destroyed. The test passes only if that throws nothing and the server record holds
        // category_topped_at as a primitive value.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(TestAppApplication.server().get("api/v2/shop/goods", 1).get("category_topped_at").isJsonPrimitive());
    }
}
