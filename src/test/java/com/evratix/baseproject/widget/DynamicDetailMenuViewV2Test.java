/*
 * Robolectric test of the post detail menu view. It sets the like and comment texts and the circle
 * state, then checks the shown texts and visibilities. It then taps four views and expects their
 * slot indexes in tap order.
 */
package com.evratix.baseproject.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The post detail menu shows its items and reports taps by slot index.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailMenuViewV2Test {

    @Test
    public void showsItemsAndReportsTapsToItsListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DynamicDetailMenuViewV2 menu = new DynamicDetailMenuViewV2(activity);
        activity.setContentView(menu);
        menu.setItemTextAndStatus("12", true, 0);
        menu.setItemTextAndStatus("3", false, 1);
        // With a name given, the circle name is shown, the comment view is hidden and the follow
        // view is shown, as the checks below assert.
        menu.showCircleState(true, false, "圈子", null);

        assertEquals("12", ((TextView) menu.findViewById(R.id.tv_dynamic_detail_like)).getText().toString());
        assertEquals("3", ((TextView) menu.findViewById(R.id.tv_dynamic_detail_comment)).getText().toString());
        assertEquals("圈子", ((TextView) menu.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_comment).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fl_follow).getVisibility());

        List<Integer> taps = new ArrayList<>();
        menu.setOnItemClickListener((parent, v, position) -> taps.add(position));
        menu.findViewById(R.id.ll_dynamic_detail_like).performClick();
        menu.findViewById(R.id.iv_tag_head).performClick();
        menu.findViewById(R.id.fl_reward).performClick();
        menu.findViewById(R.id.fl_follow).performClick();
        // Like is slot 0, the tag head 5, reward 2 and follow 4, and the indexes arrive in the
        // order the taps were made.
        assertEquals(Arrays.asList(0, 5, 2, 4), taps);
    }
}
