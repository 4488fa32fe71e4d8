package com.evratix.thinksnsplus.modules.circles;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailFragment;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evratix.thinksnsplus.modules.circles.CircleRankListTest.login;
import static com.evratix.thinksnsplus.modules.circles.CircleRankListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

    @Test
    public void theCircleShowsItsPostsAndCanBeJoinedAndLeft() {
        login(303, "{\"id\":303}");
        for (String post : new String[]{"{\"user_id\":301,\"feed_content\":\"这周读《活着》\",\"topics\":[{\"id\":301}]}",
                "{\"user_id\":302,\"feed_content\":\"下周换一本\",\"topics\":[{\"id\":301}]}"}) {
            TestAppApplication.server().add("api/v2/feeds", new JsonParser().parse(post).getAsJsonObject());
        }
        CircleDetailActivity.startCircleDetailActivity(RuntimeEnvironment.application, 301L);
        Intent intent = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        Fragment fragment = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals("读书会", text(fragment, R.id.tv_circle_name));
        assertEquals("帖子 2 · 成员 1", text(fragment, R.id.tv_circle_count));
        assertEquals("下周换一本", ((CircleDetailFragment) fragment).getListDatas().get(0).getFeed_content());
        assertEquals("阿青", ((CircleDetailFragment) fragment).getListDatas().get(1).getUserInfoBean().getName());

        fragment.getView().findViewById(R.id.tv_circle_join).performClick();
        assertTrue(TestAppApplication.server().get("api/v2/feed-topics", 301).getAsJsonArray("participants").contains(new JsonPrimitive(303)));
        assertEquals("帖子 2 · 成员 2", text(fragment, R.id.tv_circle_count));
        assertEquals("退出", text(fragment, R.id.tv_circle_join));

        fragment.getView().findViewById(R.id.tv_circle_join).performClick();
        assertEquals(1, TestAppApplication.server().get("api/v2/feed-topics", 301).getAsJsonArray("participants").size());
        assertEquals("加入", text(fragment, R.id.tv_circle_join));
    }

    @Test
    public void aCircleThatIsGoneShowsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.application, CircleDetailActivity.class).putExtra("topic_to", 999L);
        CircleDetailFragment fragment = (CircleDetailFragment) Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertNull(fragment.getCurrentCircle());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.emptyView).getVisibility());
    }
}
