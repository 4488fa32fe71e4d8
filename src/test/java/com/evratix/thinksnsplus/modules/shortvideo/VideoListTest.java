/*
 * Robolectric tests of VideoListActivity. open signs in as user 2 and starts the list from a plain
 * activity with type "personal" and a current item whose user id is 12, then builds the activity
 * from the intent that start put in the queue. Each test lays the list out to reach its first
 * video. One test reads that video's text and likes it, then checks on the test server that feed 3
 * now has user 2 as its only liker. The other opens the more menu and checks that its first entry
 * sends the video as a letter.
 */
package com.evratix.thinksnsplus.modules.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evratix.thinksnsplus.modules.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    private static View firstVideo(VideoListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring with unspecified specs and laying out in a 480 by 800 box makes the
        // RecyclerView create and attach its first items; without a layout pass getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static VideoListActivity open() {
        loginAs(2);
        DynamicDetailBean current = new DynamicDetailBean();
        current.setUser_id(12L);
        Activity from = Robolectric.setupActivity(Activity.class);
        VideoListActivity.startVideoListActivity(from, "personal", current);
        // The activity is built from the intent that startVideoListActivity produced, so it reads
        // the same extras a real start would carry.
        return Robolectric.buildActivity(VideoListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aUsersVideosShowOnePerScreenAndCanBeLiked() {
        View item = firstVideo(open());
        assertEquals("海边的一段视频", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());
        item.findViewById(R.id.iv_like).performClick();
        // The likers come back as a JSON array, so "[2]" means that the signed-in user is the only
        // liker and that the first video shown is feed 3.
        assertEquals("[2]", TestAppApplication.server().get("api/v2/feeds", 3).get("likers").toString());
    }

    @Test
    public void moreOnAnothersVideoOffersReportAndSendsItAsALetter() {
        VideoListActivity activity = open();
        firstVideo(activity).findViewById(R.id.iv_more).performClick();
        // The menu is the application's most recent popup window; its children are the entries in
        // order, five in all, and the fourth is the report entry.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("举报", ((TextView) menu.getChildAt(3)).getText().toString());
        assertEquals(5, menu.getChildCount());
        // Tapping the first entry starts ChooseFriendActivity, and the video travels in it as a
        // Letter parcelable whose content is the text the assert checks.
        menu.getChildAt(0).performClick();
        Intent letter = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseFriendActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals("查看视频", ((Letter) letter.getParcelableExtra("letter")).getContent());
    }
}
