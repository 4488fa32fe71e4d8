/*
 * Checks the find tab of the home screen and the text formatter it uses. The first test switches
 * to the tab, clicks each entry in turn and matches each started activity against a parallel array
 * of screen classes. It then opens the circle ranking screen and checks the labels it shows. The
 * second test gives formatHighlightText a string with angle-bracketed parts and checks that the
 * brackets vanish and the inner text gets the theme colour.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankActivity;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerActivity;
import com.evratix.thinksnsplus.modules.infomation.container.InfoActivity;
import com.evratix.thinksnsplus.modules.qa.QAActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.users.container.UsersActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    public void findEntriesOpenTheirModulesAndTheCircleEntryTheCircleRanks() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Switches the home screen to the find tab; idling runs the work that the click posted to
        // the main thread.
        activity.findViewById(R.id.ll_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        // entries and screens are parallel arrays: the entry at index i must start the activity at
        // index i, so both need the same length and order.
        int[] entries = {R.id.find_kownledge, R.id.find_qa_topic, R.id.find_follow_circle, R.id.find_info, R.id.find_buy, R.id.find_person, R.id.find_earn_gold};
        Class<?>[] screens = {KownledgeContainerActivity.class, QAActivity.class, CircleRankActivity.class, InfoActivity.class,
                GoodsHomeActivity.class, UsersActivity.class, CoinsObtainRuleActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes one intent off the queue per call, so each click is
            // checked against the intent it produced.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        CircleRankActivity ranks = Robolectric.setupActivity(CircleRankActivity.class);
        List<String> shown = texts(ranks.findViewById(R.id.fl_fragment_container));
        // The expected labels come from the seeded data. The loading text must be gone, which
        // means the lists have already been filled.
        assertTrue(shown.containsAll(java.util.Arrays.asList("24小时", "7天", "30天", "同城", "跑步")));
        assertFalse(shown.contains(ranks.getString(R.string.loading)));
    }

    @Test
    public void highlightTextColoursTheBracketedPartsAndDropsTheBrackets() {
        // Traced: "<摄影>周榜排名<3>名" loses its four brackets and becomes "摄影周榜排名3名". The first
        // bracketed part sits at indexes 0–1 and the "3" at index 6.
        CharSequence text = FindFragment.formatHighlightText("<摄影>周榜排名<3>名");
        assertEquals("摄影周榜排名3名", text.toString());
        // getSpans(0, 2) returns the spans that overlap the first two characters; spans[0] expects
        // at least one.
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, 2, ForegroundColorSpan.class);
        assertEquals(ContextCompat.getColor(AppApplication.getContext(), R.color.themeColor), spans[0].getForegroundColor());
        assertEquals(ContextCompat.getColor(AppApplication.getContext(), R.color.themeColor),
                ((Spanned) text).getSpans(6, 7, ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
