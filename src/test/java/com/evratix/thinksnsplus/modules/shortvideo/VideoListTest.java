package com.evratix.thinksnsplus.modules.shortvideo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evratix.thinksnsplus.modules.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void aUsersVideosShowOnePerScreenAndCanBeLiked() {
        loginAs(2);
        DynamicDetailBean current = new DynamicDetailBean();
        current.setUser_id(12L);
        Activity from = Robolectric.setupActivity(Activity.class);
        VideoListActivity.startVideoListActivity(from, "personal", current);
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View item = list.getChildAt(0);
        assertEquals("海边的一段视频", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());
        item.findViewById(R.id.iv_like).performClick();
        assertEquals("[2]", TestAppApplication.server().get("api/v2/feeds", 3).get("likers").toString());
    }
}
