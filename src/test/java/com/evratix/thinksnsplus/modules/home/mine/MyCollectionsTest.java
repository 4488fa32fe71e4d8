/*
 * Checks that the circles entry on the mine tab opens the collections screen for user 11, showing
 * the kind tabs and a collected item, and that pager page 3 lists only that user's collected
 * question.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.login;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionsTest {

    @Test
    public void theCirclesEntryOpensWhatTheUserCollectedPerKind() {
        login(11);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.bt_attened_circle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The collections activity is built from the intent the click started, so it receives the
        // same extras.
        MineCircleContainerActivity collections = Robolectric.buildActivity(MineCircleContainerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = collections.findViewById(R.id.fl_fragment_container);
        // Kind labels and a collected item must appear among the visible texts of the first
        // screen.
        assertTrue(texts(screen).containsAll(Arrays.asList("商城", "知识", "资讯", "问答", "秋天的第一场展览")));

        ((ViewPager) collections.findViewById(R.id.vp_fragment)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> questions = texts(((ViewPager) collections.findViewById(R.id.vp_fragment)).getChildAt(3));
        assertTrue(questions.contains("周末去哪里拍照好？"));
        // Only the question the user collected may show; the other seeded question must be absent.
        assertFalse(questions.contains("新手该买哪款相机？"));
    }
}
