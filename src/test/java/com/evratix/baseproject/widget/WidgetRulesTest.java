/*
 * Robolectric tests for shared widgets and helpers: the action pop-up, the badge, membership
 * checks, user permission checks and disabling a user on the test app's server. The permission
 * test relies on the singleton helper seeing an auth bean saved after the helper was obtained. The
 * disable test changes the test server's user record and then reads it back.
 */
package com.evratix.baseproject.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.evratix.thinksnsplus.utils.VipUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the shared views and helpers that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void actionPopupShowsOnlyNamedItemsAndReportsTheTappedOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> taps = new ArrayList<>();
        // item2Str is empty, and item 2 gets no click listener.
        ActionPopupWindow pop = ActionPopupWindow.builder().with(activity).backgroundAlpha(0.8f)
                .item1Str("支付宝").item2Str("").item3Str("微信").bottomStr("取消")
                .item1ClickListener(() -> taps.add("1")).item3ClickListener(() -> taps.add("3"))
                .bottomClickListener(() -> taps.add("bottom")).build();
        pop.show();
        assertTrue(pop.isShowing());
        // Showing dims the activity window to the given alpha, and hide restores it to 1.
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0);

        LinearLayout content = (LinearLayout) pop.getContentView();
        // Three rows: item 1, item 3 and the bottom button. The empty item 2 adds no row.
        assertEquals(3, content.getChildCount());
        // Child 0, item 1, is never tapped, so only "3" and "bottom" are logged.
        content.getChildAt(1).performClick();
        content.getChildAt(2).performClick();
        assertEquals(Arrays.asList("3", "bottom"), taps);
        pop.hide();
        assertFalse(pop.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void badgeHidesAtZeroAndCapsAt99() {
        BadgeView badge = new BadgeView(RuntimeEnvironment.getApplication());
        // Counts above 99 show as 99+.
        badge.setBadgeCount(100);
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Zero hides the badge.
        badge.setBadgeCount(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void membershipNeedsAnEndTimeStillAhead() {
        // Null vip data and an end time in the past are not membership. An end time still ahead
        // is.
        assertFalse(VipUtils.checkIsMember(null));
        assertFalse(VipUtils.checkIsMember(vip("2000-01-01 00:00:00")));
        assertTrue(VipUtils.checkIsMember(vip("2099-01-01 12:00:00")));
        // The display form keeps only the date part of the end time.
        assertEquals("2099-01-01", VipUtils.getVipEndTimeDisplay("2099-01-01 12:00:00"));
    }

    private static UserInfoBean.VipBean vip(String endTime) {
        // Builds the bean from JSON with level 1 and the given end time.
        return new Gson().fromJson("{\"level\":\"1\",\"end_time\":\"" + endTime + "\"}", UserInfoBean.VipBean.class);
    }

    @Test
    public void permissionsFollowTheLoggedInUsersAbilities() {
        TSUerPerMissonUtil permission = TSUerPerMissonUtil.getInstance();
        // With no saved user, the helper grants no knowledge admin right.
        assertFalse(permission.hasKownMAdmin());
        // The saved user has id 11 and two abilities, and the checks that follow read them.
        new LocalDataSource(RuntimeEnvironment.getApplication()).saveAuthBean(new Gson().fromJson(
                "{\"token\":\"t\",\"user\":{\"id\":11,\"abilities\":[\"knowledge-manage\",\"goods-send\"]}}", AuthBean.class));
        assertTrue(permission.hasKownMAdmin());
        assertTrue(permission.canSendGoods());
        assertFalse(permission.hasShopAdmin());
        // True for 11, the saved user's id, and false for 12.
        assertTrue(permission.canManageQA(11L));
        assertFalse(permission.canManageQA(12L));
        // 950 maps to 9.5, a division by 100.
        assertEquals(9.5f, permission.getPublishKonwledgeMinScore(950), 0);
    }

    @Test
    public void disablingAUserIsKeptByTheServer() {
        List<Object> results = new ArrayList<>();
        // Success logs the data and failure logs the code. The call has finished by the next line,
        // as the size check shows.
        TSUerPerMissonUtil.getInstance().diableUser(RuntimeEnvironment.getApplication(), 12L, new TSUerPerMissonUtil.TaskListener() {
            @Override
            public void onSuccess(Object data) {
                results.add(data);
            }

            @Override
            public void onFailure(String message, int code) {
                results.add(code);
            }
        });
        assertEquals(1, results.size());
        // The test server's record for user 12 now has disabled set to 1.
        assertEquals("1", TestAppApplication.server().find("api/v2/users", 12).get("disabled").getAsString());
        // User 99 is unknown to the test server, so this call fails with code 404.
        TSUerPerMissonUtil.getInstance().diableUser(RuntimeEnvironment.getApplication(), 99L, new TSUerPerMissonUtil.TaskListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String message, int code) {
                results.add(code);
            }
        });
        assertEquals(404, results.get(1));
    }
}
