/*
 * Robolectric tests of the chapter reading screen and the purchase it leads to. Chapters are
 * fetched through ChapterListTest's repository helper, and screens are opened with
 * KownledgeListTest.launch after logging in as user 11, who holds 50 points. The first test reads
 * chapter 1, steps forward and back, buys with points and checks the balance in three places: the
 * server record, the cached login and the open screen, which must now show the paid part. The
 * second test raises the price so the order needs a money payment, then checks that the order
 * stays unpaid and the content stays locked.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChapterDetailTest {

    /**
     * Fetches a chapter by id and blocks on its single emission. The result depends on the current
     * login, so getPaid_content is null until the user has bought the knowledge.
     */
    private static ChapterBean chapter(String id) {
        return ChapterListTest.repository().getChapterById(id, null).toBlocking().single();
    }

    @Test
    public void aReaderReadsTheFreePartTurnsChaptersAndBuysWithPoints() {
        KownledgeListTest.login(11);
        ChapterDetailActivity activity = KownledgeListTest.launch(ChapterDetailActivity.class, host -> ChapterDetailActivity.start(host, chapter("1")));
        assertEquals("窗光", ((TextView) activity.findViewById(R.id.tv_chapter_title)).getText().toString());
        // The pay tips are visible because user 11 has not bought the knowledge yet. The previous
        // button is disabled because chapter 1 is the first chapter.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay_tips).getVisibility());
        assertFalse(activity.findViewById(R.id.txt_last).isEnabled());
        activity.findViewById(R.id.txt_next).performClick();
        assertEquals("逆光", ((TextView) activity.findViewById(R.id.tv_chapter_title)).getText().toString());
        // Steps back to chapter 1 so the purchase below applies to the chapter that stays open.
        activity.findViewById(R.id.txt_last).performClick();

        activity.findViewById(R.id.tv_kown_buy).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        // Replays the buy intent from a fresh host, so the order screen receives the same extras
        // the chapter screen set.
        KownledgeOrderActivity order = KownledgeListTest.launch(KownledgeOrderActivity.class, host -> host.startActivity(buy));
        // The payment-type row is hidden because the price can be paid in points alone.
        assertEquals(View.GONE, order.findViewById(R.id.ll_pay_types).getVisibility());
        order.findViewById(R.id.tv_pay).performClick();
        // The balance falls from 50 to 30, so the purchase cost 20 points. Both the server's user
        // record and the cached login reflect this.
        assertEquals(30, TestAppApplication.server().get("api/v2/users", 11).getAsJsonObject("currency").get("sum").getAsLong());
        assertEquals(30, AppApplication.getmCurrentLoginAuth().getUser().getCurrency().getSum());
        assertEquals("<p>反光板的位置</p>", chapter("1").getPaid_content());
        // the open chapter shows its paid part at once
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pay_tips).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview_pay).getVisibility());
    }

    @Test
    public void whatIsLeftToPayInMoneyStaysUnpaidThroughThePaymentStandIn() {
        KownledgeListTest.login(11);
        // Raising knowledge 1's price to 1000 changes the order so that the payment-type row
        // appears.
        TestAppApplication.server().get("api/v2/knowledges", 1).addProperty("price", 1000);
        // Builds the buy intent by hand with the "kownledge_data" Parcelable extra. The launch
        // callback sets its target class.
        Intent buy = new Intent().putExtra("kownledge_data", (Parcelable) ChapterListTest.repository().getKownledgeById("1", null, null).toBlocking().single());
        KownledgeOrderActivity order = KownledgeListTest.launch(KownledgeOrderActivity.class, host -> host.startActivity(buy.setClass(host, KownledgeOrderActivity.class)));
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_pay_types).getVisibility());
        order.findViewById(R.id.tv_pay_alipay).performClick();
        order.findViewById(R.id.tv_pay).performClick();
        // Order 2 is the order this purchase created. It keeps the full 1000 total and pay_status
        // 0, the pay button is enabled again for a retry, and the chapter's paid content is still
        // null.
        JsonObject unpaid = TestAppApplication.server().get("api/v2/knowledge-orders", 2);
        assertEquals(1000, unpaid.get("total_amount").getAsLong());
        assertEquals(0, unpaid.get("pay_status").getAsInt());
        assertEquals(true, order.findViewById(R.id.tv_pay).isEnabled());
        assertNull(chapter("1").getPaid_content());
    }
}
