/*
 * Tests of knowledge 1's chapter list and of what the repository returns to each user.
 * repository() and chapters() build the list inside a plain FragmentActivity without the detail
 * container around it. The first test, with no login, sees the published chapters and opens one.
 * The second shows that author 12 also sees the draft and the paid text, while reader 11 gets no
 * paid text but does get the link to the next chapter.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    /**
     * Builds a new repository on each call from the app's service manager. It is package-private
     * so sibling tests such as ChapterDetailTest can fetch beans the same way.
     */
    static KownledgeRepository repository() {
        return new KownledgeRepository(AppApplication.getAppComponent().serviceManager());
    }

    private static RecyclerView chapters(FragmentActivity host) {
        // The knowledge bean is fetched first because ChapterListFragment.newInstance takes it as
        // its argument.
        KownledgeBean kownledge = repository().getKownledgeById("1", null, null).toBlocking().single();
        // commitNow attaches the fragment synchronously, so its rv_list exists when findViewById
        // runs on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ChapterListFragment.Companion.newInstance(kownledge)).commitNow();
        return host.findViewById(R.id.rv_list);
    }

    @Test
    public void readersSeePublishedChaptersAndOpenThem() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        RecyclerView list = chapters(host);
        assertEquals(3, list.getAdapter().getItemCount()); // two and the end tip
        TextView second = KownledgeListTest.row(list, 1).findViewById(R.id.tv_chapter_title);
        assertEquals("第2节 逆光", second.getText().toString());
        second.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ChapterDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The "bundle_chapter_data" parcel carries the chapter together with its knowledge, whose
        // author is user 12.
        ChapterBean chapter = opened.getParcelableExtra("bundle_chapter_data");
        assertEquals(12, chapter.getKnowledge().getAuthor_id());
    }

    @Test
    public void theAuthorAlsoSeesDraftsAndOnlyBuyersGetPaidContent() {
        KownledgeListTest.login(12);
        RecyclerView list = chapters(Robolectric.setupActivity(FragmentActivity.class));
        // Row 2 is the draft chapter, which the author sees with its draft marker visible.
        assertEquals(View.VISIBLE, KownledgeListTest.row(list, 2).findViewById(R.id.tv_chapter_draft).getVisibility());
        assertEquals("<p>反光板的位置</p>", repository().getChapterById("1", null).toBlocking().single().getPaid_content());
        // Switching the login to user 11 changes what the same repository call returns. The paid
        // content becomes null, but the next-chapter link is still filled in.
        KownledgeListTest.login(11);
        ChapterBean chapter = repository().getChapterById("1", null).toBlocking().single();
        assertNull(chapter.getPaid_content());
        assertEquals("逆光", chapter.getNext().getTitle());
    }
}
