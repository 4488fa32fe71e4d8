/*
 * Robolectric tests of coin payments and of a rule page. Each test signs in, except the rule test.
 * It types into fields with fill, clicks the submit button, then reads what the test server
 * stored. An activity that finishes shows the request went through, and one that stays open shows
 * it was refused or is still waiting.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.app.Activity;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evratix.thinksnsplus.modules.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void stickTopPaysFromTheBalanceAndNeedsEnough() {
        loginAs(1);
        Activity host = Robolectric.setupActivity(Activity.class);
        // Pins item 7 of type "dynamic"; the server stores it as type "feeds" with target 7.
        StickTopFragment.startStickTopActivity(host, "dynamic", 7L);
        StickTopActivity activity = Robolectric.buildActivity(StickTopActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("金币余额：200", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        fill(activity, R.id.et_day, "3");
        fill(activity, R.id.et_amount, "500");
        // 500 is more than the 200 balance, so the screen stays open and nothing is pinned.
        activity.findViewById(R.id.bt_sure).performClick();
        assertFalse(activity.isFinishing());
        fill(activity, R.id.et_amount, "50");
        activity.findViewById(R.id.bt_sure).performClick();
        assertTrue(activity.isFinishing());
        JsonObject pinned = TestAppApplication.server().collection("api/v2/currency-pinneds").get(0);
        assertEquals("feeds", pinned.get("type").getAsString());
        assertEquals(7, pinned.get("target").getAsLong());
        // 200 − 50 = 150, so the 50 entered is taken once and not once for each of the 3 days.
        assertEquals(150, TestAppApplication.server().get("api/v2/users", 1).getAsJsonObject("currency").get("sum").getAsLong());
    }

    @Test
    public void rechargeOrderStaysUnpaid() {
        loginAs(1);
        IntegrationRechargeActivity activity = Robolectric.setupActivity(IntegrationRechargeActivity.class);
        fill(activity, R.id.et_amount, "100");
        // The screen does not finish, and the order is stored for user 1 with status 0.
        activity.findViewById(R.id.bt_recharge).performClick();
        assertFalse(activity.isFinishing());
        JsonObject order = TestAppApplication.server().collection("api/v2/currencyRecharge").get(0);
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, order.get("user_id").getAsLong());
    }

    @Test
    public void ruleTextComesFromTheServer() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The key is passed as spelled. Only the start of the text the server returns is checked.
        UserRuleActivity.startUserRuleActivity(host, "vip_protrol");
        UserRuleActivity activity = Robolectric.buildActivity(UserRuleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().startsWith("开通会员"));
    }
}
