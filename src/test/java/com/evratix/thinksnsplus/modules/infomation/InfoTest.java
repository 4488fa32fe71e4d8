/*
 * Robolectric tests of the news screens: the tabbed news container and its category pages, the
 * detail screen with its comments, like and collect buttons, and the user's page of collected
 * news. Each test starts a real activity and idles the main looper so the pages can load from the
 * local test server. It then checks views, the next started intent or the server's stored records.
 * The page helper is shared by all three tests and moves the pager before it reads a page. The
 * tests that act as a user call the login helper before any activity starts.
 */
package com.evratix.thinksnsplus.modules.infomation;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.home.HomeTestSupport;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.modules.infomation.container.InfoActivity;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import stubserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Moves the pager to the index and idles the looper so that page's loading work runs. It then
     * returns what the adapter's getItem gives for that index, cast on the basis that every page
     * in this pager is an InfoListFragment.
     */
    private static InfoListFragment page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        pager.setCurrentItem(index);
        // Idling runs work posted to the main thread. Without it, getListDatas could be read
        // before the page has loaded.
        ShadowLooper.idleMainLooper();
        return (InfoListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void newsListRecommendedAndByCategoryAndOpenTheirDetail() {
        InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = activity.findViewById(R.id.rl_indicator_container);
        // The container shows three category tabs. Tab index 2 matches pager page 2, the page the
        // travel check uses further down.
        assertEquals(3, tabs.getChildCount());
        assertEquals("旅行", ((TextView) tabs.getChildAt(2)).getText().toString());

        InfoListFragment recommended = page(activity, 0);
        // The recommended page holds two items, and news 3 comes first.
        assertEquals(3, recommended.getListDatas().get(0).getId());
        assertEquals(2, recommended.getListDatas().size());
        RecyclerView list = recommended.getView().findViewById(R.id.rv_list);
        // The first row shows the empty-comment label because news 3 has no comments on the list
        // page.
        assertEquals("暂无评论", ((TextView) list.getChildAt(0).findViewById(R.id.item_info_comment)).getText().toString());
        // Clicking a row starts InfoDetailActivity and passes the clicked InfoBean as the
        // "bundle_info" extra, which is checked here by its id.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((InfoBean) next.getSerializableExtra("bundle_info")).getId());

        // The travel page holds one item. Its row is laid out with a video container, so that view
        // is expected to exist.
        InfoListFragment travel = page(activity, 2);
        assertEquals(1, travel.getListDatas().size());
        View video = ((RecyclerView) travel.getView().findViewById(R.id.rv_list)).getChildAt(0);
        assertNotNull(video.findViewById(R.id.fl_video_container));
    }

    @Test
    public void detailShowsTheNewsWithItsCommentsAndTakesLikeAndCollect() {
        // Logs in as user 11 so the like and collect clicks are stored on the server under that
        // id.
        HomeTestSupport.login(11);
        LocalServer server = TestAppApplication.server();
        // Seeds a feed with repostable_type "infos" and repostable_id 3, which points it at news
        // 3. It then shows up as the first entry in that news item's comment list.
        server.add("api/v2/feeds", new Gson().fromJson("{\"user_id\":12,\"feed_content\":\"拍得真好\","
                + "\"repostable_type\":\"infos\",\"repostable_id\":3}", JsonObject.class));
        InfoActivity list = Robolectric.setupActivity(InfoActivity.class);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) page(list, 0).getView().findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // Builds the detail activity from the intent the row click started, so it receives exactly
        // the extras the real list sends.
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Collects the texts of the title's parent view in order. The text at index 1 is removed
        // before comparing, so its value is not part of the check.
        List<String> texts = HomeTestSupport.texts((View) detail.findViewById(R.id.tv_info_title).getParent());
        texts.remove(1);
        // The expected order is title, summary, like count, collect label and comment count. The
        // count of 1 comes from the seeded feed.
        assertEquals(Arrays.asList("街头的光", "傍晚的街道。", "赞 0", "收藏", "1 评论"), texts.subList(0, 5));
        // The comment list is a DynamicFragment held in the container fragment's child manager
        // under fl_info_comment.
        DynamicFragment comments = (DynamicFragment) detail.getContanierFragment().getChildFragmentManager().findFragmentById(R.id.fl_info_comment);
        assertEquals("拍得真好", comments.getListDatas().get(0).getFeed_content());

        detail.findViewById(R.id.tv_info_like).performClick();
        detail.findViewById(R.id.tv_info_collect).performClick();
        // After one click each, both the likers and the favoriters arrays of news 3 hold only user
        // 11, and the like label changes to a count of 1.
        assertEquals("[11]", server.get("api/v2/news", 3).get("likers").toString());
        assertEquals("[11]", server.get("api/v2/news", 3).get("favoriters").toString());
        assertEquals("已赞 1", ((TextView) detail.findViewById(R.id.tv_info_like)).getText().toString());
        // The comment button does not post directly. It starts SendDynamicActivity.
        detail.findViewById(R.id.tv_info_comment).performClick();
        assertEquals(SendDynamicActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectedNewsListOnlyTheUsersCollection() {
        HomeTestSupport.login(11);
        // Page 2 of MineCircleContainerActivity is the collected-news list. User 11's seeded
        // collection contains only news 1.
        List<InfoBean> collected = page(Robolectric.setupActivity(MineCircleContainerActivity.class), 2).getListDatas();
        assertEquals(1, collected.size());
        assertEquals(1, collected.get(0).getId());
    }
}
