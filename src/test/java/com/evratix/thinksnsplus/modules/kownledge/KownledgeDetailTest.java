/*
 * Robolectric tests of the knowledge detail screen, once as reader 11 and once as author 12. The
 * open helper starts the screen with only an id, and KownledgeOrderTest reuses it. The menu helper
 * drives the more menu's popup. The reader tests cover chapters, comments, collecting, following,
 * sharing and buying, plus a follow that fails once the author's record is removed. The author
 * tests add a chapter from the chapter list, and publish and then delete a draft.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment;
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity;
import com.evratix.thinksnsplus.modules.kownledge.detail.KownledgeCommentDynamicFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KownledgeDetailTest {

    /**
     * Passes a bean that carries only the id, so everything the screen shows has to come from the
     * server.
     */
    static KownledgeDetailActivity open(long id) {
        KownledgeBean kownledge = new KownledgeBean();
        kownledge.setId(id);
        return KownledgeListTest.launch(KownledgeDetailActivity.class, host -> KownledgeDetailActivity.start(host, kownledge));
    }

    private static String text(KownledgeDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the more menu and clicks its item. */
    private static void menu(KownledgeDetailActivity activity, String item) {
        // Opens the more menu and reads the content view of the latest popup. It clicks every
        // child whose text matches and casts each child to TextView; if no child matches, nothing
        // is clicked.
        activity.findViewById(R.id.iv_more).performClick();
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void aReaderSeesItsChaptersAndCommentsCollectsFollowsAndBuys() {
        KownledgeListTest.login(11);
        KownledgeDetailActivity activity = open(1);
        assertEquals("人像用光", text(activity, R.id.tv_kown_title));
        // The tip shows the balance of 50 that the login helper gives every test user.
        assertEquals("将用 金币支付，当前余额 50", text(activity, R.id.tv_kown_tips));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom_container).getVisibility());
        // The reader sees the two published chapters of knowledge 1.
        assertEquals(2, KownledgeListTest.page(activity, ChapterListFragment.class).getListDatas().size());
        // Only checks that the comment page exists; page throws AssertionError when it is absent.
        KownledgeListTest.page(activity, KownledgeCommentDynamicFragment.class);

        activity.findViewById(R.id.iv_collect).performClick();
        JsonObject stored = TestAppApplication.server().get("api/v2/knowledges", 1);
        // Collecting puts user 11 first in knowledge 1's collectors array on the server.
        assertEquals(11, stored.getAsJsonArray("collectors").get(0).getAsLong());
        activity.findViewById(R.id.iv_user_follow).performClick();
        assertEquals("已关注", text(activity, R.id.iv_user_follow));
        // A freshly opened screen also shows the followed label, so the follow was saved on the
        // server and not only in the clicked view.
        assertEquals("已关注", text(open(1), R.id.iv_user_follow));
        menu(activity, "分享到微信");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The failure message is read from the last child added to the content view.
        assertEquals("分享失败", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        activity.findViewById(R.id.tv_kown_buy).performClick();
        assertEquals(KownledgeOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFollowThatFailsShowsTheNetworkError() {
        KownledgeListTest.login(11);
        KownledgeDetailActivity activity = open(1);
        TestAppApplication.server().remove("api/v2/users", 12); // the author's account is gone
        activity.findViewById(R.id.iv_user_follow).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The error message is added as the last child of the content view, and the follow label
        // keeps its unfollowed text.
        assertEquals("网络不可用，请检查网络", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        assertEquals("关注", text(activity, R.id.iv_user_follow));
    }

    @Test
    public void theAuthorAddsTheNextChapterFromTheChapterList() {
        // Position 4 is the add-chapter row, which comes after the author's three chapters (draft
        // included) and the end tip.
        KownledgeListTest.login(12);
        KownledgeDetailActivity activity = open(1);
        ChapterListFragment chapters = KownledgeListTest.page(activity, ChapterListFragment.class);
        TextView add = (TextView) KownledgeListTest.row(chapters.getView().findViewById(R.id.rv_list), 4); // after three and the end tip
        assertEquals("添加章节", add.getText().toString());
        add.performClick();
        // The publish screen is built from the intent the add row started, so it receives the
        // knowledge the list passed.
        PublishChapterActivity publish = Robolectric.buildActivity(PublishChapterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) publish.findViewById(R.id.et_chapter_title)).setText("侧光");
        PublishChapterTest.write(publish, R.id.et_free_content, 105, "<p>侧光立体</p>");
        publish.findViewById(R.id.tv_toolbar_right).performClick();
        // The new chapter appears as the fourth entry of the already open list, without reopening
        // the detail screen.
        assertEquals("侧光", chapters.getListDatas().get(3).getTitle());
    }

    @Test
    public void theAuthorPublishesADraftAndDeletesIt() {
        KownledgeListTest.login(12);
        // Knowledge 3 is a draft by user 12. The author sees the add-section bar in place of the
        // buy bar.
        KownledgeDetailActivity activity = open(3);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_add_section).getVisibility());
        menu(activity, "发布");
        // Publishing from the menu sets the draft's status to 1 on the server.
        assertEquals(1, TestAppApplication.server().get("api/v2/knowledges", 3).get("status").getAsInt());
        menu(activity, "删除");
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) confirm.getContentView()).getChildAt(0).performClick();
        // Deleting asks for confirmation, and the popup's first child confirms it. After that the
        // server no longer finds record 3.
        assertEquals(null, TestAppApplication.server().find("api/v2/knowledges", 3));
    }
}
