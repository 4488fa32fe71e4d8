/*
 * Checks the home tab's top area and its video list against the data held by
 * TestAppApplication.server(). The first test reads the classify row, the banner and the search
 * entry. The second adds a video feed to the server before the activity starts, so it is loaded
 * with the seeded data, then opens the short-video page from a list item.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    @Test
    public void homeTabShowsTheClassifiesAndTheServersBannerWhoseAdvertOpensItsLink() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Labels of the top classify row, found among the row's visible texts in any order.
        assertTrue(texts(activity.findViewById(R.id.rv_home_top_classify)).containsAll(Arrays.asList("知识", "商城", "资讯", "问答", "活动")));

        Banner banner = activity.findViewById(R.id.banner_home_top);
        // The banner's first child is its ViewPager; a count of 1 comes from the banner data the
        // server holds.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        ((ViewGroup) pages).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.com/contest", opened.getDataString());
        activity.findViewById(R.id.tv_home_top_search).performClick();
        assertEquals(SearchContainerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabListsTheServersVideoPostsAndATappedOneOpensTheShortVideoPage() {
        // The feed is added before setupActivity, so the list can fetch it when the activity is
        // created.
        TestAppApplication.server().add("api/v2/feeds", new JsonParser().parse("{\"user_id\":12,\"feed_content\":\"山里的一段视频\","
                + "\"video\":{\"video_id\":2,\"url\":\"api/v2/files/2\",\"cover\":{\"url\":\"api/v2/files/3\"}}}").getAsJsonObject());
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView videos = activity.findViewById(R.id.ll_main_contiaenr).findViewById(R.id.rv_list);
        // Measuring and laying out by hand creates the list's children; child 1 is the second
        // item.
        videos.measure(0, 0);
        videos.layout(0, 0, 480, 800);
        // Child 1 shows a seeded video post with the poster's name and the like label, in layout
        // order.
        assertEquals(Arrays.asList("海边的一段视频", "阿泽", "赞"), texts(videos.getChildAt(1)));
        videos.getChildAt(1).performClick();
        // The intent from the tapped item starts the video page; idling the looper lets its list
        // load.
        VideoListActivity page = Robolectric.buildActivity(VideoListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The page holds two posts, and its current post has id 3.
        assertEquals(2, page.getContanierFragment().getListDatas().size());
        assertEquals(3L, (long) page.getContanierFragment().getCurrentDynamic().getId());
    }
}
