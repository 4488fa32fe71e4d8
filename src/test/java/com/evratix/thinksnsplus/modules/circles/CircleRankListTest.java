/*
 * Tests for the circle rank screen, plus two helpers that other tests import. text reads a
 * TextView's string out of a fragment's view. page opens a rank screen, turns its pager to an
 * index and returns the page fragment whose type argument matches. The tests check the top-three
 * header, the rest of the ranking in the list, the click on second place, and the city page after
 * login.
 */
package com.evratix.thinksnsplus.modules.circles;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evratix.thinksnsplus.modules.login.LoginTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleRankListTest {

    /**
     * This throws a ClassCastException if the id is not a TextView, and a NullPointerException if
     * the fragment's view has no such id.
     */
    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * The rank pager of a rank screen (the find tab's circle entry, the user rank), turned to a page.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Class<? extends FragmentActivity> screen, int index) {
        Fragment pager = Robolectric.setupActivity(screen).getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        ((ViewPager) pager.getView().findViewById(R.id.vp_fragment)).setCurrentItem(index);
        // Turning the pager queues fragment work on the main looper. Idling runs it, so the
        // selected page is present in getFragments before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // The index maps to a page type, for example 0 to "24hours" and 3 to "city". An index
        // above 3 throws ArrayIndexOutOfBoundsException before the loop, and every child fragment
        // must carry arguments.
        String type = new String[]{"24hours", "week", "month", "city"}[index];
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("bundle_page_type"))) {
                return (T) page;
            }
        }
        // No child has the requested type, so the test fails with the index as its message.
        throw new AssertionError(index);
    }

    @Test
    public void theTopThreeHeadTheRankAndOpenTheirCircle() {
        CircleRankListFragment fragment = page(CircleRankActivity.class, 0);
        assertEquals("跑步", text(fragment, R.id.iv_rank1_name));
        assertEquals("24时获得金币", text(fragment, R.id.iv_rank1_tip));
        assertEquals("50", text(fragment, R.id.iv_rank1_gold));
        assertEquals("烘焙", text(fragment, R.id.iv_rank3_name));
        // Ranks one to three fill the header slots, and the list holds the remainder: one circle
        // here.
        assertEquals("旅行", fragment.getListDatas().get(0).getTopic().getName());
        assertEquals(1, fragment.getListDatas().size());

        // The second place card starts the detail screen for circle 301, passed in "topic_to".
        fragment.getView().findViewById(R.id.iv_rank2_container).performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(301L, started.getLongExtra("topic_to", 0));
    }

    @Test
    public void theCityPageRanksTheCirclesOfTheSignedInUsersCity() {
        login("13800000303", "123456");
        CircleRankListFragment fragment = page(CircleRankActivity.class, 3);
        assertEquals("烘焙", text(fragment, R.id.iv_rank1_name));
        // The city ranking has fewer than two circles, so the second slot is left as an empty
        // string.
        assertEquals("", text(fragment, R.id.iv_rank2_name));
    }
}
