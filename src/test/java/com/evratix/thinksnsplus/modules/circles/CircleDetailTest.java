/*
 * Robolectric tests for the circle detail screen, run against the stub server that
 * TestAppApplication exposes. The helpers seed feeds into the server's "api/v2/feeds" collection,
 * tagged with a topic id. They then open the detail activity through its own launcher and take the
 * fragment out of the container. The tests check the header text, the order of the list and the
 * visibility of the toolbar button. They also check the join and leave round trips to the
 * "participants" array of "api/v2/feed-topics", posting through the send screen, the report entry
 * of a row's popup, and the empty state for an unknown circle.
 */
package com.evratix.thinksnsplus.modules.circles;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evratix.thinksnsplus.modules.circles.CircleRankListTest.text;
import static com.evratix.thinksnsplus.modules.login.LoginTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

    /**
     * The JSON is built by joining strings, so content holding a quote or a backslash would break
     * the parse. For example, post(301, "x", 301) stores
     * {"user_id":301,"feed_content":"x","topics":[{"id":301}]}, and the topic id is what places
     * the feed in circle 301.
     */
    private static void post(long userId, String content, long circleId) {
        TestAppApplication.server().add("api/v2/feeds", new JsonParser().parse("{\"user_id\":" + userId + ",\"feed_content\":\""
                + content + "\",\"topics\":[{\"id\":" + circleId + "}]}").getAsJsonObject());
    }

    /**
     * The launcher is called first and its recorded intent is replayed, so the screen gets exactly
     * the extras its launcher writes. setup() drives the activity to resumed, so the fragment's
     * view exists before any lookup.
     */
    private static CircleDetailFragment open(long circleId) {
        CircleDetailActivity.startCircleDetailActivity(RuntimeEnvironment.application, circleId);
        Intent intent = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        return (CircleDetailFragment) Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    @Test
    public void theCircleShowsItsPostsAndCanBeJoinedAndLeft() {
        login("13800000303", "123456");
        post(301, "这周读《活着》", 301);
        post(302, "下周换一本", 301);
        CircleDetailFragment fragment = open(301);
        assertEquals("读书会", text(fragment, R.id.tv_circle_name));
        // There are two posts because two were seeded above; the one member before joining comes
        // from the server's seeded topic data.
        assertEquals("帖子 2 · 成员 1", text(fragment, R.id.tv_circle_count));
        // The list is newest first, so the post seeded second is at index 0 and the first one is
        // at index 1.
        assertEquals("下周换一本", fragment.getListDatas().get(0).getFeed_content());
        assertEquals("阿青", fragment.getListDatas().get(1).getUserInfoBean().getName());
        // The toolbar button for posting into the circle stays hidden until the signed-in user
        // joins.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.tv_toolbar_right).getVisibility());

        // A first click joins: user 303 lands in the server's participants, the member count goes
        // from 1 to 2 and the button turns to the leave label.
        fragment.getView().findViewById(R.id.tv_circle_join).performClick();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_toolbar_right).getVisibility());
        assertTrue(TestAppApplication.server().get("api/v2/feed-topics", 301).getAsJsonArray("participants").contains(new JsonPrimitive(303)));
        assertEquals("帖子 2 · 成员 2", text(fragment, R.id.tv_circle_count));
        assertEquals("退出", text(fragment, R.id.tv_circle_join));

        // The same button now leaves: participants shrink back to the one seeded entry and the
        // label returns to join.
        fragment.getView().findViewById(R.id.tv_circle_join).performClick();
        assertEquals(1, TestAppApplication.server().get("api/v2/feed-topics", 301).getAsJsonArray("participants").size());
        assertEquals("加入", text(fragment, R.id.tv_circle_join));
    }

    @Test
    public void aMemberPostsIntoTheCircleAndReportsAnothersPost() {
        login("13800000303", "123456");
        post(301, "第一次烤面包", 303);
        CircleDetailFragment fragment = open(303);
        // The toolbar button is clicked without joining, so the seeded data must already count the
        // signed-in user as a member of circle 303.
        fragment.getView().findViewById(R.id.tv_toolbar_right).performClick();
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
        // The send screen opens with the circle's name already filled in as its topic label.
        assertEquals("烘焙", ((TextView) send.findViewById(R.id.tv_add)).getText().toString());
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_content)).setText("今天的戚风");
        send.findViewById(R.id.tv_toolbar_right).performClick();
        // Sending adds the new post at the head of this open fragment's list and raises the post
        // count to 2.
        assertEquals("今天的戚风", fragment.getListDatas().get(0).getFeed_content());
        assertEquals("第一次烤面包", fragment.getListDatas().get(1).getFeed_content());
        assertEquals("帖子 2 · 成员 1", text(fragment, R.id.tv_circle_count));
        // A freshly opened screen also shows the post, so it was stored on the server and not only
        // inserted locally.
        assertEquals("今天的戚风", open(303).getListDatas().get(0).getFeed_content());

        RecyclerView list = fragment.getView().findViewById(R.id.rv_list);
        // Robolectric does no layout by itself; without measure and layout the RecyclerView has no
        // children and getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's fifth child is expected to be the report entry, and clicking it starts
        // ReportActivity.
        assertEquals("举报", ((TextView) menu.getChildAt(4)).getText().toString());
        menu.getChildAt(4).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCircleThatIsGoneShowsNothing() {
        // The intent is built by hand with the "topic_to" extra, which is the same key the rank
        // test reads. Id 999 has no topic on the stub server.
        Intent intent = new Intent(RuntimeEnvironment.application, CircleDetailActivity.class).putExtra("topic_to", 999L);
        CircleDetailFragment fragment = (CircleDetailFragment) Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // No circle is loaded, and the empty view is shown in place of content.
        assertNull(fragment.getCurrentCircle());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.emptyView).getVisibility());
    }
}
