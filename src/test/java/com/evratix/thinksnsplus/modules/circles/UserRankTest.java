/*
 * Tests for the user rank screen after a login. On opening, the day page is the pager's first
 * child fragment, so it is read directly. The city tab is reached through the page helper. The
 * checks cover the top-three header, the list below it, the signed-in user's own rank line, and
 * the click on a podium card.
 */
package com.evratix.thinksnsplus.modules.circles;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.rank.user.UserRankActivity;
import com.evratix.thinksnsplus.modules.rank.user.UserRankListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evratix.thinksnsplus.modules.circles.CircleRankListTest.page;
import static com.evratix.thinksnsplus.modules.circles.CircleRankListTest.text;
import static com.evratix.thinksnsplus.modules.login.LoginTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserRankTest {

    @Test
    public void theDayRankShowsTheTopThreeTheRestAndMyRank() {
        login("13800000301", "123456");
        UserRankActivity activity = Robolectric.setupActivity(UserRankActivity.class);
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // Only the first page is taken by position here; other tabs go through page(), which
        // matches on the type argument instead.
        UserRankListFragment day = (UserRankListFragment) pager.getChildFragmentManager().getFragments().get(0);
        assertEquals("老周", text(day, R.id.iv_rank1_name));
        assertEquals("50", text(day, R.id.iv_rank1_gold));
        // The header shows ranks one to three, so the list's first entry is the fourth user.
        assertEquals("小满", day.getListDatas().get(0).getUser().getName());
        // The message line gives the signed-in user's own place in the 24-hour ranking, which is
        // second here.
        assertEquals("24小时排名第 2 名", text(day, R.id.tv_msg));

        day.getView().findViewById(R.id.iv_rank3_container).performClick();
        // The start is recorded on the activity that hosts the fragment, so it is read from there.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theCityRankHoldsTheUsersOfTheSignedInUsersCity() {
        login("13800000301", "123456");
        // Index 3 maps to the "city" page type inside page().
        UserRankListFragment city = page(UserRankActivity.class, 3);
        assertEquals("阿青", text(city, R.id.iv_rank1_name));
        assertEquals("老周", text(city, R.id.iv_rank2_name));
        // The city holds only two ranked users, so the third slot is blank.
        assertEquals("", text(city, R.id.iv_rank3_name));
    }
}
