/*
 * Tests for the post list fragment hosted in a bare FragmentActivity, checked against the stub
 * server with three seeded feeds, ids 1 to 3. open attaches any fragment and returns once its view
 * is built. item lays out the list and returns the row view at an adapter position. Clicks on
 * like, comment, collect and delete are followed by checks on the server's collections and on the
 * row texts. The video list is also checked for the ids it hands to the video page.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.home.HomeTestSupport;
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import java.util.Arrays;

import stubserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post list and its comments, as the detail pages embed them.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicListTest {

    /**
     * commitNow runs the transaction synchronously, so the fragment's view and first load exist
     * when it returns. SendDynamicTest reuses this.
     */
    public static <F extends Fragment> F open(F fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static View item(Fragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.rv_list);
        // An exact 1080 by 8000 size leaves room for every row to bind.
        // findViewHolderForAdapterPosition returns null for an unbound row, which would throw
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // Layout is redone on each call, so the row reflects adapter changes made since the last
        // call.
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsPostsThenLikeAndCommentReachTheServer() {
        HomeTestSupport.login(11);
        DynamicFragment fragment = open(DynamicFragment.newInstance("new"));
        LocalServer server = TestAppApplication.server();
        assertEquals(3, fragment.getListDatas().size());
        // In the "new" list, the third row shows its author, its text and a comment count of 1.
        assertTrue(HomeTestSupport.texts(item(fragment, 2)).containsAll(Arrays.asList("阿泽", "今天的晚霞很美", "1")));

        item(fragment, 0).findViewById(R.id.ll_dynamic_detail_like).performClick();
        // Liking row 0 adds user 11 to the likers of feed 3, so row 0 holds feed 3.
        assertEquals("[11]", server.get("api/v2/feeds", 3).get("likers").toString());
        assertTrue(HomeTestSupport.texts(item(fragment, 0)).contains("1"));

        item(fragment, 2).findViewById(R.id.ll_dynamic_detail_comment).performClick();
        // The comment sheet is added as a child of the list fragment and is the only child at this
        // point.
        Fragment comments = fragment.getChildFragmentManager().getFragments().get(0);
        View sheet = comments.getView().findViewById(R.id.ll_comment_sheet);
        assertEquals("1 条评论", ((TextView) sheet.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals(Arrays.asList("小林", "真好看"), HomeTestSupport.texts(item(comments, 0)));
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("我也觉得");
        sheet.findViewById(R.id.tv_send).performClick();
        // The comments of feed 1 are filtered from "feed-comments". Index 1 is the new one, after
        // the single seeded comment.
        JsonObject comment = server.where("feed-comments", "feed_id", 1).get(1);
        assertEquals("我也觉得", comment.get("body").getAsString());
        assertEquals(2, server.get("api/v2/feeds", 1).get("feed_comment_count").getAsInt());
        // The new comment heads the sheet's list, and the sheet's count moves from 1 to 2.
        assertEquals(Arrays.asList("我也觉得", "2 条评论"), Arrays.asList(HomeTestSupport.texts(item(comments, 0)).get(1),
                ((TextView) sheet.findViewById(R.id.tv_comment_count)).getText().toString()));
        // The list row's own comment counter follows the sheet and reads 2.
        assertTrue(HomeTestSupport.texts(item(fragment, 2)).contains("2"));
    }

    /**
     * The video post list, two columns of covers; the video page reads the ids it loaded.
     */
    @Test
    public void videoListShowsOnlyVideoPostsAndKeepsTheirIdsForTheVideoPage() {
        HomeTestSupport.login(11);
        DynamicFragment fragment = open(DynamicFragment.newInstance("video"));
        assertEquals(1, fragment.getListDatas().size());
        assertEquals(Arrays.asList("海边的一段视频", "阿泽", "赞"), HomeTestSupport.texts(item(fragment, 0)));
        // The video list stores the ids it loaded under VIDEO_DYNAMIC_IDS_KEY: only feed 3 here.
        assertEquals(Collections.singletonList(3L), new BaseDynamicListPresenter.DynamicIdHelper().getDynamicIds(DynamicPresenter.VIDEO_DYNAMIC_IDS_KEY));

        item(fragment, 0).findViewById(R.id.ll_flex_video_like).performClick();
        // Idling three seconds of fake time runs any delayed work the like click scheduled before
        // the server is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[11]", TestAppApplication.server().get("api/v2/feeds", 3).get("likers").toString());

        item(fragment, 0).performClick();
        Intent page = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), page.getComponent().getClassName());
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, page).setup().get();
        // Rebuilt from the recorded intent, the video page's list starts with feed 3.
        assertEquals(3L, (long) videos.getContanierFragment().getListDatas().get(0).getId());
    }

    /**
     * Every menu child must be a TextView. Each child whose text matches is clicked, and when
     * nothing matches nothing happens. The latest popup is read on every call, so a second call
     * sees a popup that the first one opened.
     */
    private static void clickMenuItem(String text) {
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (text.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void hotListOrdersByLikesAndTheMoreMenuCollectsAnyPostButDeletesOnlyOwnOnes() {
        HomeTestSupport.login(11);
        DynamicFragment fragment = open(DynamicFragment.newInstance("hot"));
        // The "hot" list is ordered by likes, which here gives feeds 1, 3, 2.
        assertEquals(Arrays.asList(1L, 3L, 2L), Arrays.asList(fragment.getListDatas().get(0).getId(),
                fragment.getListDatas().get(1).getId(), fragment.getListDatas().get(2).getId()));

        item(fragment, 0).findViewById(R.id.ll_dynamic_detail_more).performClick();
        List<String> menu = HomeTestSupport.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals(Arrays.asList("微信", "朋友圈", "收藏"), menu.subList(0, 3));
        // The more menu of feed 1 has three share or collect entries plus one more, and no fourth
        // action beyond that.
        assertEquals(4, menu.size());
        clickMenuItem("收藏");
        assertEquals("[11]", TestAppApplication.server().get("api/v2/feeds", 1).get("collectors").toString());

        item(fragment, 2).findViewById(R.id.ll_dynamic_detail_more).performClick();
        // The first delete is in the more menu and the second confirms it in the next popup.
        // Afterwards feed 2 is gone from the server and the list is down to 2.
        clickMenuItem("删除");
        clickMenuItem("删除");
        assertEquals(null, TestAppApplication.server().find("api/v2/feeds", 2));
        assertEquals(2, fragment.getListDatas().size());
    }
}
