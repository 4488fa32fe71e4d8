/*
 * Robolectric test of the tabbed pager fragment with two titles and two empty fragments. It checks
 * that the toolbar builds one tab per title and that the selected tab takes the theme color. It
 * also checks that a tab tap and a direct pager change each keep the other in step and add the
 * chosen page. Finally, the left toolbar icon must finish the activity.
 */
package com.evratix.baseproject.base;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.baseproject.R;
import com.evratix.common.mvp.i.IBasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TSViewPagerFragmentTest {

    public static class PagerFragment extends TSViewPagerFragment<IBasePresenter> {
        @Override
        protected List<String> initTitles() {
            return Arrays.asList("A", "B");
        }

        @Override
        protected List<Fragment> initFragments() {
            // The list is built once and kept in mFragmentList, so each call returns the same
            // instances the test later inspects.
            if (mFragmentList == null) {
                mFragmentList = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
            }
            return mFragmentList;
        }
    }

    @Test
    public void tabsAndPagesFollowEachOtherAndBackClosesTheScreen() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PagerFragment fragment = new PagerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs pending main-looper tasks so tab setup and page attachment finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = fragment.mTsvToolbar.findViewById(R.id.rl_indicator_container);
        int chosen = ContextCompat.getColor(activity, R.color.themeColor);
        assertEquals(2, tabs.getChildCount());
        assertEquals(chosen, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertTrue(fragment.mFragmentList.get(0).isAdded());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.mVpFragment.getCurrentItem());
        assertEquals(chosen, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertTrue(fragment.mFragmentList.get(1).isAdded());

        // No idle follows this change, yet tab 0 is recolored and tab 1 reset, so the pager-to-tab
        // update happens at once.
        fragment.mVpFragment.setCurrentItem(0);
        assertEquals(chosen, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertTrue(((TextView) tabs.getChildAt(1)).getCurrentTextColor() != chosen);

        // The left toolbar icon finishes the host activity.
        fragment.mTsvToolbar.findViewById(R.id.iv_tab_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
