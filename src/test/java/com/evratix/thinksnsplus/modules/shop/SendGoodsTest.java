/*
 * Robolectric test of a seller publishing goods. The home toolbar opens the send screen, which is
 * filled in, given a photo through its fragment's photo callback, and sent to the buy-limit and
 * area-limit screens for results. The detail editor then completes the publish. answer drives each
 * for-result hop, since Robolectric does not return activity results by itself. The stored goods
 * JSON is checked at the end, including the price in cents and the uploaded photo's URL.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment;
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.GoodsBuyLimitActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.address.GoodsBuyAddressLimitActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendGoodsTest {

    /**
     * Opens what from started last for a result, lets act run there and hands its result back.
     */
    private static <T extends Activity> void answer(Activity from, Class<T> type, java.util.function.Consumer<T> act) {
        // Takes the start that is pending for a result. It then also pops a start from the plain
        // queue, so that the later peekNextStartedActivity check sees only newer starts.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, started.intent).setup().get();
        // Idles so that the opened screen has loaded before act touches it.
        ShadowLooper.idleMainLooper();
        act.accept(activity);
        // Answers with the original request intent so that the send screen matches the result to
        // the request that opened it.
        shadowOf(from).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    @Test
    public void aSellerPublishesGoodsWithItsLimitsAndDetail() throws Exception {
        ShopTests.login(12);
        GoodsHomeActivity home = Robolectric.setupActivity(GoodsHomeActivity.class);
        home.findViewById(R.id.tv_toolbar_right_left).performClick();
        SendGoodsActivity send = ShopTests.next(home, SendGoodsActivity.class);
        ShadowLooper.idleMainLooper();
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_goods_title)).getEtContent().setText("帆布包");
        ((EditText) send.findViewById(R.id.et_goods_price)).setText("30");
        ((EditText) send.findViewById(R.id.et_goods_gold)).setText("10");
        ((RecyclerView) send.findViewById(R.id.rv_goods_classify)).getChildAt(1).performClick();
        // A real temp file with three bytes gives the photo a path that exists when it is
        // uploaded.
        File photo = File.createTempFile("goods", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageBean image = new ImageBean();
        // The path goes into an ImageBean that is handed straight to the fragment's photo
        // callback, bypassing the photo picker.
        image.setImgUrl(photo.getPath());
        ((SendGoodsFragment) send.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)).getPhotoSuccess(Collections.singletonList(image));

        // Sets the limit to 7 days and 2 items in total. The total is later stored as
        // buy_limit_qty 2.
        send.findViewById(R.id.bt_limit_nums_for_day).performClick();
        answer(send, GoodsBuyLimitActivity.class, limit -> {
            ((EditText) limit.findViewById(R.id.tv_goods_limit_days)).setText("7");
            ((EditText) limit.findViewById(R.id.tv_goods_limit_total_nums)).setText("2");
            limit.findViewById(R.id.tv_toolbar_right).performClick();
        });
        // The first province row is chosen, and it is later stored as the first entry of
        // remote_areas.
        send.findViewById(R.id.bt_limit_address).performClick();
        answer(send, GoodsBuyAddressLimitActivity.class, areas -> {
            ((RecyclerView) areas.findViewById(R.id.rv_provinces)).getChildAt(0).performClick();
            areas.findViewById(R.id.tv_toolbar_right).performClick();
        });

        // under the "both" policy ¥30 asks for at least 30 gold: 10 is refused
        send.findViewById(R.id.bt_next).performClick();
        // Peeking without popping shows that nothing was started by the refused step.
        assertNull(shadowOf(send).peekNextStartedActivity());
        ((EditText) send.findViewById(R.id.et_goods_gold)).setText("30");
        // Real wall-clock time passes between the two next taps, because the test sleeps instead
        // of advancing the looper.
        TimeUnit.MILLISECONDS.sleep(1001);
        send.findViewById(R.id.bt_next).performClick();
        // Publishing from the detail editor opens the new goods' detail screen. The send screen
        // finishing afterwards shows that the editor's result reached it.
        answer(send, EditGoodsDetailActivity.class, detail -> {
            ((EditText) detail.findViewById(R.id.et_top_text)).setText("耐用");
            detail.findViewById(R.id.tv_toolbar_right).performClick();
            assertEquals(GoodsDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        });
        assertTrue(send.isFinishing());

        // The new goods is id 5. A price of 30 is stored as 30 × 100 = 3000, and the category from
        // classify row 1 is stored as the string "2".
        JsonObject goods = TestAppApplication.server().find("api/v2/shop/goods", 5);
        assertEquals("帆布包", goods.get("title").getAsString());
        assertEquals(3000, goods.get("price").getAsLong());
        assertEquals(12, goods.get("user_id").getAsLong());
        assertEquals("2", goods.get("category_id").getAsString());
        assertEquals("耐用", goods.get("top_text").getAsString());
        assertEquals(2, goods.get("buy_limit_qty").getAsInt());
        assertEquals("广东省", goods.getAsJsonArray("remote_areas").get(0).getAsString());
        // The photo URL must start with the server address plus the files path, which shows the
        // temp file was uploaded and not kept as a local path.
        assertTrue(goods.getAsJsonArray("photos").get(0).getAsJsonObject().getAsJsonObject("image").get("url").getAsString().startsWith(TestAppApplication.server().address() + "api/v2/files/"));
    }
}
