/*
 * Drives the membership screen under Robolectric against the test application's in-process server.
 * It checks that the cards shown come from the server's config, that the pay button follows the
 * card and duration chosen, and that buying creates an order the server leaves unpaid. Each test
 * logs in a user by id and opens the home screen before the membership screen. Assertions then
 * read what the server recorded and the logged-in user's membership. The last test calls the
 * repository's exchange directly and checks the resulting level and end time, and that a second
 * exchange is refused.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava.HttpException;
import rx.observers.TestSubscriber;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.login;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void vipShowsTheServersCardsAndABoughtCardIsLeftUnpaid() {
        // The login comes first so the current login auth exists before any screen is created; the
        // final assertion reads that same auth object.
        login(41);
        Robolectric.setupActivity(HomeActivity.class);
        VipActivity vip = Robolectric.setupActivity(VipActivity.class);
        View screen = vip.findViewById(android.R.id.content);
        // The first card's opening offer is priced 30 with a 100-coin gift, and its button reads
        // as an opening rather than a renewal because user 41 holds no membership.
        assertTrue(texts(screen).containsAll(Arrays.asList("黄金会员 VIP", "黑金会员 VIP", "开通黄金会员", "¥30 立即开通", "赠送100金币")));

        // Every purchase in these tests clicks the agreement row before the pay button.
        vip.findViewById(R.id.ll_vip_protrol).performClick();
        vip.findViewById(R.id.tv_vip_pay).performClick();
        // The pay button opens a popup of plain text items, and choosing the Alipay item is what
        // places the order.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "支付宝");

        // Order 1 on the server carries the chosen card's price and status 0, the screen reports
        // the payment as not completed, and the user's vip stays null.
        JsonObject order = TestAppApplication.server().get("api/v2/vip/orders", 1);
        assertEquals(30, order.get("amount").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertTrue(texts(screen).contains("支付未完成"));
        assertEquals(null, AppApplication.getmCurrentLoginAuth().getUser().getVip());
    }

    @Test
    public void thePayButtonShowsThePriceChosenOnTheCardSwipedTo() {
        login(41);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tv_vip_look_more).performClick();
        // Idling the main looper lets the click finish starting its activity, so the next started
        // intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // The membership screen is built from the intent the home screen started, so it receives
        // whatever extras that link passes.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView costs = vip.findViewById(R.id.rv_vip_cost);
        costs.getChildAt(1).performClick(); // 季卡 of 黄金会员
        assertEquals("¥90 立即开通", ((TextView) vip.findViewById(R.id.tv_vip_pay)).getText().toString());
        ((RecyclerView) vip.findViewById(R.id.rv_vip_card)).smoothScrollToPosition(1);
        // Two seconds of looper time let the smooth scroll settle on the second card. Its button
        // then shows that card's own default of 60, not the quarter chosen on the first card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("¥60 立即开通", ((TextView) vip.findViewById(R.id.tv_vip_pay)).getText().toString()); // 月卡 of 黑金会员
        costs.getChildAt(1).performClick(); // 年卡 of 黑金会员
        ((RecyclerView) vip.findViewById(R.id.rv_vip_card)).smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Returning to the first card restores the quarter chosen there, so each card keeps its
        // own selection rather than sharing the last click.
        assertEquals("¥90 立即开通", ((TextView) vip.findViewById(R.id.tv_vip_pay)).getText().toString()); // back to 季卡 of 黄金会员
        vip.findViewById(R.id.ll_vip_protrol).performClick();
        vip.findViewById(R.id.tv_vip_pay).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "支付宝");
        // An order of 90 shows that the order follows the card on screen, not the year clicked
        // last on the other card.
        assertEquals(90, TestAppApplication.server().get("api/v2/vip/orders", 1).get("amount").getAsInt());
    }

    @Test
    public void thePayButtonShowsTheFirstOpenDurationWhenTheMonthIsClosed() {
        // The config is edited on the server before login so the screen loads it with entry 0
        // disabled in both the low and middle settings.
        JsonObject config = TestAppApplication.server().get("api/v2/vip/config", 1).getAsJsonObject("config");
        config.getAsJsonObject("low").getAsJsonArray("setting").get(0).getAsJsonObject().addProperty("enable", false);
        config.getAsJsonObject("middle").getAsJsonArray("setting").get(0).getAsJsonObject().addProperty("enable", false);
        login(41);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tv_vip_look_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // With entry 0 disabled, the default selection falls to the next open duration, the
        // quarter at 90.
        assertEquals("¥90 立即开通", ((TextView) vip.findViewById(R.id.tv_vip_pay)).getText().toString()); // 季卡 of 黄金会员
        vip.findViewById(R.id.ll_vip_protrol).performClick();
        vip.findViewById(R.id.tv_vip_pay).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "支付宝");
        assertEquals(90, TestAppApplication.server().get("api/v2/vip/orders", 1).get("amount").getAsInt());

        // A black-gold member lands on the black-gold card, whose first open duration is the year
        TestAppApplication.server().get("api/v2/users", 43).getAsJsonObject("vip").addProperty("level", "middle");
        // User 43's level is changed on the server before login, so the screen opens on the
        // black-gold card and labels the button as a renewal.
        login(43);
        home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tv_vip_look_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        vip = Robolectric.buildActivity(VipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("¥600 立即续费", ((TextView) vip.findViewById(R.id.tv_vip_pay)).getText().toString());
    }

    @Test
    public void aGoldMemberUpgradesTheTimeLeftAtTheMonthPriceRatio() {
        // User 43 already holds a membership, so the gold card's button reads as a renewal at 30.
        login(43);
        Robolectric.setupActivity(HomeActivity.class);
        VipActivity vip = Robolectric.setupActivity(VipActivity.class);
        List<String> shown = texts(vip.findViewById(android.R.id.content));
        assertTrue(shown.contains("¥30 立即续费"));

        // The time is taken before the exchange so the expected new end time can be derived from
        // it.
        long before = System.currentTimeMillis();
        HomeRepository repository = new HomeRepository(AppApplication.getAppComponent().serviceManager());
        repository.exchangeVip().subscribe(new TestSubscriber<>());
        String end = AppApplication.getmCurrentLoginAuth().getUser().getVip().getEnd_time();
        assertEquals("middle", AppApplication.getmCurrentLoginAuth().getUser().getVip().getLevel());
        long left = com.evratix.common.utils.TimeUtils.utc2LocalLong("2030-01-01 00:00:00") - before;
        // The remaining time is halved, matching the 30 to 60 month price ratio. For example, 1000
        // days left before the exchange become 500 days at the higher level. The one-minute
        // tolerance covers the time spent between taking the start time and the exchange being
        // computed.
        assertEquals(before + left / 2, com.evratix.common.utils.TimeUtils.utc2LocalLong(end), 60_000d);

        TestSubscriber<UserInfoBean> again = new TestSubscriber<>();
        repository.exchangeVip().subscribe(again);
        // The repeated exchange is refused: the error reaches onError as an HttpException with
        // code 422 instead of an updated user.
        assertEquals(422, ((HttpException) again.getOnErrorEvents().get(0)).code());
    }

    /**
     * Casts every popup child to TextView and clicks each one whose text equals the item. If no
     * child matches, nothing is clicked and the test fails later at its own assertions.
     */
    private static void click(PopupWindow popup, String item) {
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
            }
        }
    }
}
