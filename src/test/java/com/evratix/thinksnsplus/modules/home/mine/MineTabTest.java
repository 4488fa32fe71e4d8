/*
 * Checks the mine tab of the home screen for a logged-in user and for a tourist. The first test
 * adds one follow record, from user 42 to user 41, before the activity starts. It reads counts and
 * card texts through text, which takes the first visible text under a view on tab 3. It opens
 * entries through open, which clicks, idles the main looper and takes the next started intent.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.exchange.ExchangeOrderContainerActivity;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.login;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineShowsTheUsersCardAndCountsFromTheServerAndItsEntriesOpenTheirScreens() {
        login(41);
        JsonObject follow = new JsonObject();
        follow.addProperty("user_id", 42);
        follow.addProperty("target", 41);
        // Added before setupActivity so the tab loads it. With this record, user 41 has one fan
        // and follows nobody, as the counts below show.
        TestAppApplication.server().add("/follows", follow);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        List<String> shown = texts(activity.findViewById(R.id.rl_userinfo_container));
        assertTrue(shown.containsAll(Arrays.asList("小周", "爱摄影")));
        assertEquals("1", text(activity, R.id.tv_fans_count));
        assertEquals("0", text(activity, R.id.tv_follow_count));
        assertEquals("1", text(activity, R.id.tv_invite_count));
        // The wallet button's visible texts must include the balance as "120金币".
        assertTrue(texts(activity.findViewById(R.id.bt_wallet)).contains("120金币"));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.view_mcv)).getChildCount());

        assertEquals(VipActivity.class.getName(), open(activity, R.id.tv_vip_look_more).getComponent().getClassName());
        Intent fans = open(activity, R.id.ll_fans_container);
        assertEquals(FollowFansActivity.class.getName(), fans.getComponent().getClassName());
        // The fans screen gets the user id through the user_id extra; if the extra were missing,
        // the 0 default would be returned and the check would fail.
        assertEquals(41L, fans.getLongExtra("user_id", 0));
        assertEquals(ExchangeOrderContainerActivity.class.getName(), open(activity, R.id.bt_mine_paied).getComponent().getClassName());
    }

    @Test
    public void aTouristSeesTheLoginTipAndIsSentToLogIn() {
        // There is no login call here, so the tab shows the login prompt and the wallet entry
        // leads to LoginActivity.
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("点击登录", text(activity, R.id.tv_user_name));
        assertEquals(LoginActivity.class.getName(), open(activity, R.id.bt_wallet).getComponent().getClassName());
    }

    private static String text(HomeActivity activity, int id) {
        // texts returns nothing for a hidden view, so get(0) throws unless the view and at least
        // one TextView under it are visible.
        return texts(tab(activity, 3).findViewById(id)).get(0);
    }

    private static Intent open(HomeActivity activity, int entry) {
        // Idling runs the work the click posted to the main thread before the started intent is
        // read.
        activity.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
