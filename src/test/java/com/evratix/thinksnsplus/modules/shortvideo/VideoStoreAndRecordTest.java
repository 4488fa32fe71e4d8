/*
 * Tests the short-video picker and recorder under Robolectric. A content provider registered for
 * the test returns one video path to the picker. Depending on how the picker was started, it
 * returns that path as an activity result or forwards it inside a new post's data to the
 * post-sending screen. The recorder tests advance the main looper's clock to drive the countdown
 * and the minimum and maximum take lengths. The finished video is delivered through EventBus to a
 * subscriber shaped like the goods page.
 */
package com.evratix.thinksnsplus.modules.shortvideo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.shortvideo.record.RecordActivity;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.fenrerix.shortvideo.media.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoStoreAndRecordTest {

    /** 本机媒体库：一段视频 */
    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, but its single row holds one value, so
            // only a one-column query gets the path; MatrixCursor rejects a row whose length
            // differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/dcim/sea.mp4"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** 商品页：经事件收到拍好的视频 */
    public static class GoodsPage {
        VideoInfo video;

        /**
         * The tag must equal the one the recorder posts with, or the video is never delivered
         * here.
         */
        @Subscriber(tag = "event_get_record_video_info_for_goods")
        public void getRecordVideoInfo(VideoInfo videoInfo) {
            video = videoInfo;
        }
    }

    private static RecyclerView videos(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_videos);
        // A RecyclerView lays out no children until it is measured and laid out. The fixed 480 by
        // 800 frame leaves room for the record entry and the first video, so index 1 exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void storedVideoGoesBackToTheGoodsPageOrOnToANewPost() {
        // Registering under the authority "media" lets the picker's media query reach the Videos
        // provider.
        Robolectric.setupContentProvider(Videos.class, "media");
        Activity goods = Robolectric.setupActivity(Activity.class);
        VideoSelectActivity.startSelect(goods, false, true, "SendGoodsFragment");
        // The request code shows the picker was started for a result, which is how the chosen
        // video returns to the goods page.
        assertEquals(9998, shadowOf(goods).peekNextStartedActivityForResult().requestCode);
        Activity select = Robolectric.buildActivity(VideoSelectActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        RecyclerView list = videos(select);
        // Child 0 is the record entry, so the first stored video sits at index 1.
        assertEquals("拍摄", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("/dcim/sea.mp4", ((VideoInfo) shadowOf(select).getResultIntent().getSerializableExtra("video_info")).getPath());

        // Started with post data instead, the same pick forwards to the post-sending screen rather
        // than returning a result.
        VideoSelectActivity.startWithDynamicData(goods, false, new SendDynamicDataBean());
        select = Robolectric.buildActivity(VideoSelectActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        videos(select).getChildAt(1).performClick();
        Intent send = shadowOf(select).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), send.getComponent().getClassName());
        SendDynamicDataBean data = send.getParcelableExtra("send_dynamic_data");
        assertEquals("/dcim/sea.mp4", data.getVideoInfo().getPath());
    }

    @Test
    public void recordingNeedsTheShortestTakeStopsAtTheLongestAndGoesToTheGoodsPage() {
        Activity goods = Robolectric.setupActivity(Activity.class);
        RecordActivity.startWithClassName(goods, true, "SendGoodsFragment");
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        TextView next = record.findViewById(R.id.tv_toolbar_right);
        TextView countdown = record.findViewById(R.id.tv_countdown);

        record.findViewById(R.id.btn_take).performClick();
        // After 2.5 seconds the countdown reads 13 seconds. Stopping this short take leaves the
        // next button disabled, because the take is below the shortest length.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("13 秒", countdown.getText().toString());
        record.findViewById(R.id.btn_take).performClick();
        assertFalse(next.isEnabled());

        record.findViewById(R.id.btn_take).performClick();
        // Twenty seconds runs past the longest take, so recording stops on its own at zero and
        // next becomes enabled.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals("0 秒", countdown.getText().toString());
        assertTrue(next.isEnabled());

        GoodsPage page = new GoodsPage();
        // The default EventBus is process-wide, so the page is registered only around the click
        // that posts the video and does not receive later events.
        EventBus.getDefault().register(page);
        next.performClick();
        EventBus.getDefault().unregister(page);
        // The path points to a file that exists, so the recorder wrote an actual file before
        // finishing.
        assertTrue(new File(page.video.getPath()).exists());
        assertTrue(record.isFinishing());
    }

    @Test
    public void aTapOnThePreviewStartsRecordingAndTheNextTapStopsIt() {
        Activity goods = Robolectric.setupActivity(Activity.class);
        RecordActivity.startWithClassName(goods, true, "SendGoodsFragment");
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        ViewGroup preview = record.findViewById(R.id.layout_aspect);
        View take = record.findViewById(R.id.btn_take);

        // The preview container's last child is the topmost view, which receives the taps.
        tap(preview.getChildAt(preview.getChildCount() - 1));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(take.isSelected());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // The second tap stops recording at once, and the selection is still clear 300 ms later,
        // so no delayed start follows.
        tap(preview.getChildAt(preview.getChildCount() - 1));
        assertFalse(take.isSelected());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(take.isSelected());
    }

    /**
     * Sends a down event at 0 ms and an up event at 50 ms at the same point (10, 10), a quick tap
     * that never lasts long enough for a long press.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
