/*
 * Robolectric tests for the personal center page and the screens reached from it: the portrait
 * viewer, the report form, the invited user list and the fans list. open starts
 * PersonalCenterActivity through PersonalCenterFragment.startToPersonalCenter with only a user id
 * set, so the page must load everything else from the server. Login is set up with
 * LoginTest.loginAs. Results are checked on the views or in server collections such as follows and
 * feed reports.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansFragment;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.wallet.coins.invited.list.InvitedUserListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evratix.thinksnsplus.modules.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    private static PersonalCenterActivity open(long userId) {
        // Only the id is set; the name and address asserted later have to come from the server
        // record.
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(userId);
        PersonalCenterFragment.startToPersonalCenter(AppApplication.getInstance(), user);
        // The start call is given the application context, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCenterShowsTheUserAndFollowsOrNot() {
        // User 2 already follows user 1 in the server data, which is why the button starts on the
        // followed label.
        loginAs(2);
        PersonalCenterActivity activity = open(1);
        assertEquals("阿青", text(activity, R.id.tv_user_name));
        assertEquals("四川 成都", text(activity, R.id.tv_address));
        assertEquals("已关注", text(activity, R.id.bt_follow));
        // Tapping unfollows: the label flips and the server's follows collection ends up empty.
        activity.findViewById(R.id.bt_follow).performClick();
        assertEquals("关注", text(activity, R.id.bt_follow));
        assertTrue(TestAppApplication.server().collection("/follows").isEmpty());

        // The portrait opens HeadPortraitViewActivity and the more icon opens ReportActivity, each
        // checked through the next started intent.
        activity.findViewById(R.id.iv_head_icon).performClick();
        assertEquals(HeadPortraitViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_more).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingUserShowsDeletedAndTouristsMustLogInToFollow() {
        // User 99 has no record, so the deleted frame is visible.
        assertEquals(View.VISIBLE, open(99).findViewById(R.id.fl_deleted).getVisibility());
        PersonalCenterActivity activity = open(1);
        // Nobody is logged in during this test, so following starts LoginActivity from the
        // application context.
        activity.findViewById(R.id.bt_follow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(AppApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onOnesOwnPageTheInfoIsEditedAndOnlyThereThePortraitChanged() {
        loginAs(1);
        PersonalCenterActivity own = open(1);
        // On one's own page the follow button turns into an edit button that opens
        // UserInfoActivity.
        assertEquals("编辑资料", text(own, R.id.bt_follow));
        own.findViewById(R.id.bt_follow).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        Intent intent = new Intent();
        // HeadPortraitViewActivity reads a Bundle stored under EXTRA_USER_INFO, with the user
        // parcelable inside it under the same key.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable(HeadPortraitViewActivity.EXTRA_USER_INFO, AppApplication.getmCurrentLoginAuth().getUser());
        intent.putExtra(HeadPortraitViewActivity.EXTRA_USER_INFO, bundle);
        HeadPortraitViewActivity mine = Robolectric.buildActivity(HeadPortraitViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_change_portrait).getVisibility());
        // The same intent with user 2 logged in hides the change button, since the shown user is
        // no longer the current one.
        loginAs(2);
        HeadPortraitViewActivity others = Robolectric.buildActivity(HeadPortraitViewActivity.class, intent).setup().get();
        assertEquals(View.GONE, others.findViewById(R.id.btn_change_portrait).getVisibility());
    }

    @Test
    public void reportIsStoredWithItsReason() {
        android.app.Activity host = Robolectric.setupActivity(android.app.Activity.class);
        // Reports feed 5 as a DYNAMIC resource; the fifth argument is the text shown as the
        // description.
        ReportActivity.startReportActivity(host, new ReportResourceBean(null, "5", "一条动态", null, "内容", ReportType.DYNAMIC));
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("内容", text(activity, R.id.tv_des));
        // Without a reason nothing is sent to the feed's reports.
        activity.findViewById(R.id.bt_report).performClick();
        assertTrue(TestAppApplication.server().collection("api/v2/feeds/5/reports").isEmpty());
        ((TextView) activity.findViewById(R.id.et_reason)).setText("广告");
        activity.findViewById(R.id.bt_report).performClick();
        // With a reason, the report is stored under feed 5 with that reason and the screen closes.
        assertEquals("广告", TestAppApplication.server().collection("api/v2/feeds/5/reports").get(0).get("reason").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followersAndInvitedUsersAreListed() {
        loginAs(1);
        InvitedUserListActivity invited = Robolectric.setupActivity(InvitedUserListActivity.class);
        // User 1's invited list shows the invited user's name in its first row.
        assertEquals("大鹏", text(invited, R.id.tv_name));
        // Opens the fans page of user 1, starting from the invited list activity.
        FollowFansActivity.startFollowFansActivity(invited, FollowFansFragment.FANS_FRAGMENT_PAGE, 1);
        FollowFansActivity follows = Robolectric.buildActivity(FollowFansActivity.class, shadowOf(invited).getNextStartedActivity()).setup().get();
        assertEquals("大鹏", text(follows, R.id.tv_name));
        // Following back from the fans list adds a follow, so the server then holds two.
        follows.findViewById(R.id.iv_user_follow).performClick();
        assertEquals(2, TestAppApplication.server().collection("/follows").size());
    }
}
