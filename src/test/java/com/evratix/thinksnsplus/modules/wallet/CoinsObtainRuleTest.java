/*
 * Robolectric tests of the coin screens against the test server's data. Signed in as user 1, the
 * earn-coins entry on HomeActivity opens CoinsObtainRuleActivity. That screen shows the invite
 * code and reward text, two tasks, the like reward and a check-in button. Checking in renames and
 * disables the button and raises the balance on the server from 200 to 201, and MineCoinsActivity
 * shows the same rise at once. A visitor who is not signed in gets no check-in bar, and the button
 * sends them to LoginActivity.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.invited.list.InvitedUserListActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evratix.thinksnsplus.modules.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinsObtainRuleTest {

    private static String text(android.app.Activity activity, int id) {
        // Casts to TextView, so passing the id of a view of another type fails with
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rulesShowInviteTasksAndCheckInThatPays() {
        loginAs(1);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_earn_gold).performClick();
        // 防连点的监听在主线程上恢复
        shadowOf(Looper.getMainLooper()).idle();
        // The rules screen is built from the intent HomeActivity started, so it gets the same
        // extras as a real tap.
        CoinsObtainRuleActivity activity = Robolectric.buildActivity(CoinsObtainRuleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("我的邀请码：Q7K2", text(activity, R.id.tv_invite_code));
        assertEquals("好友填你的邀请码注册，你得金币+10，好友得金币+5", text(activity, R.id.tv_invite_desc));
        // 被点赞单独显示，其余两个在任务列表
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_task)).getAdapter().getItemCount());
        assertEquals("被点赞得金币：+2/5个赞，每日上限+20", text(activity, R.id.tv_passive_like_dec));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom_container).getVisibility());

        // One check-in renames the button to a count of one day and disables it.
        activity.findViewById(R.id.bt_checkin).performClick();
        assertEquals("已连续签到1天", text(activity, R.id.bt_checkin));
        assertFalse(activity.findViewById(R.id.bt_checkin).isEnabled());
        // 200 before and 201 after, so this check-in pays 1 coin.
        assertEquals(201, TestAppApplication.server().get("api/v2/users", 1).getAsJsonObject("currency").get("sum").getAsLong());
        // 今天已签到，再开也不能签
        assertFalse(Robolectric.setupActivity(CoinsObtainRuleActivity.class).findViewById(R.id.bt_checkin).isEnabled());

        // 12 个赞，每 5 个赞得 2 金币
        activity.findViewById(R.id.tv_look_like_count).performClick();
        // 12 likes make two whole groups of 5, and 2 × 2 gives the 4 coins shown. The 2 likes left
        // over earn nothing yet.
        assertEquals("累计被赞 12 次\n累计获得 4 金币", ((TextView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getText().toString());
        activity.findViewById(R.id.tv_look_invite_count).performClick();
        // The invite count opens the list of invited users.
        assertEquals(InvitedUserListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCoinsShowsTheBalanceThatCheckInRaises() {
        loginAs(1);
        MineCoinsActivity activity = Robolectric.setupActivity(MineCoinsActivity.class);
        // The test expects the balance to start at 200, the same figure the rules test raises to
        // 201.
        assertEquals("200", text(activity, R.id.tv_balance));
        activity.findViewById(R.id.bt_checkin).performClick();
        // The balance text changes in the same activity, without reopening it.
        assertEquals("201", text(activity, R.id.tv_balance));
    }

    @Test
    public void touristsMustLogInToCheckIn() {
        // No loginAs call here, so the screen opens for a visitor.
        CoinsObtainRuleActivity activity = Robolectric.setupActivity(CoinsObtainRuleActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_container).getVisibility());
        activity.findViewById(R.id.bt_checkin).performClick();
        // The login screen is started through the application context, so its intent is read from
        // the application's shadow and not from the activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(AppApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }
}
