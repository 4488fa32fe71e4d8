/*
 * Robolectric tests of the app's Jzvd players and of the cover preview. Each player is set as the
 * content of a plain activity and driven through its start button, its state callbacks and its
 * listeners. The tests then check currentState, the player that JzvdMgr records and whether the
 * placeholder is visible. The cover test starts CoverActivity for a result and checks that its
 * delete button finishes it with RESULT_OK. After each test every player is released, because
 * JzvdMgr keeps the active player in state that outlives a single view.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.cover.CoverActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoViewsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @After
    public void release() {
        // Without this, JzvdMgr would still point at the previous test's player when the next test
        // starts.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void goodsVideoPlaysALocalFileAndDropsItsPlaceholderOncePrepared() {
        GoodsVideoView view = new GoodsVideoView(activity);
        activity.setContentView(view);
        // The path has no scheme, and the click goes straight to preparing. With the http url in
        // the next test, the player stays in NORMAL and a dialog appears instead.
        view.setUp("/sdcard/goods.mp4", "", Jzvd.SCREEN_WINDOW_NORMAL);
        view.startButton.performClick();
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, view.currentState);
        // Starting playback registers the view with JzvdMgr as its first floor.
        assertSame(view, JzvdMgr.getFirstFloor());
        assertEquals(View.VISIBLE, view.thumbHolder.getVisibility());
        // The test calls onStatePrepared itself rather than waiting for a media player, and this
        // is the point where thumbHolder is hidden.
        view.onStatePrepared();
        assertEquals(View.GONE, view.thumbHolder.getVisibility());
    }

    @Test
    public void goodsVideoNeedsAUrlAndAsksBeforeUsingTheMobileNetwork() {
        GoodsVideoView view = new GoodsVideoView(activity);
        activity.setContentView(view);
        // No setUp call has been made yet, so the click only shows the "No url" toast.
        view.startButton.performClick();
        assertEquals("No url", ShadowToast.getTextOfLatestToast());

        view.setUp("http://localhost/goods.mp4", "", Jzvd.SCREEN_WINDOW_NORMAL);
        view.startButton.performClick();
        // The state is still NORMAL, so nothing starts until the user answers the dialog.
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, view.currentState);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void listPlayerAsksItsListenerBeforeStartingAndOffersSharingWhenDone() {
        ZhiyiVideoView view = new ZhiyiVideoView(activity);
        activity.setContentView(view);
        view.setUp("/sdcard/a.mp4", "", Jzvd.SCREEN_WINDOW_LIST);
        // When the listener returns true, startVideo does not start the player. When it returns
        // false, as below, playback goes ahead.
        view.setOnStartVideoListener(() -> true);
        view.startVideo();
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, view.currentState);

        // The lambdas cannot assign to local variables, so they record the views they receive in
        // this array: index 0 for share and index 1 for auto-completion.
        ZhiyiVideoView[] shared = new ZhiyiVideoView[2];
        view.setOnStartVideoListener(() -> false);
        view.setShareInterface(v -> shared[0] = v);
        view.setOnAutoCompletionListener(v -> shared[1] = v);
        view.startVideo();
        // Finishing the video by hand passes the view to the auto-completion listener, and the
        // share view then passes it to the share interface.
        view.onAutoCompletion();
        assertSame(view, shared[1]);
        view.findViewById(R.id.share).performClick();
        assertSame(view, shared[0]);
    }

    @Test
    public void coverPreviewDeletesTheVideo() {
        // Starts the cover screen for one video path. The result comes back under
        // CoverActivity.REQUEST_CODE, which the next lines check.
        CoverActivity.start(activity, new ArrayList<>(Arrays.asList("/sdcard/a.mp4")), true, false, false);
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CoverActivity.REQUEST_CODE, open.requestCode);
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, open.intent).setup().get();
        TextView delete = cover.findViewById(R.id.tv_toolbar_right);
        assertEquals("删除", delete.getText().toString());
        // Delete sets RESULT_OK and finishes the screen in the same click.
        delete.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());
        assertTrue(cover.isFinishing());
    }
}
