/*
 * Starts HomeActivity and checks that the home tab is labelled and selected first. It then checks
 * that clicking the mine entry switches the home fragment's page and moves the selection.
 */
package com.evratix.thinksnsplus;

import android.widget.TextView;

import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensHomeWithItsTabs() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // The fragment in fl_fragment_container is the one whose current page the tab clicks
        // change.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tv_home)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_mine)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());

        // The click goes to the ll_mine container, while the selected state is checked on its
        // tv_mine text.
        activity.findViewById(R.id.ll_mine).performClick();
        assertEquals(HomeFragment.PAGE_MINE, home.getCurrentPage());
        assertTrue(activity.findViewById(R.id.tv_mine).isSelected());
    }
}
