/*
 * Records a short video into the app cache through the shared RecordManager and passes the clip
 * on. toggleRecord starts or stops a take, and tick polls the duration every 100 ms to update the
 * progress bar and the seconds-left label, stopping the take once the maximum is reached. A
 * stopped clip shorter than the minimum is discarded, and Next is enabled only when a clip is
 * kept. next either posts the clip as an event or opens the send screen with it, then finishes the
 * activity; leaving the screen stops any take in progress.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.fenrerix.shortvideo.recordcore.RecordManager;
import com.fenrerix.shortvideo.view.AspectFrameLayout;
import com.fenrerix.shortvideo.view.AsyncRecyclerview;
import com.fenrerix.shortvideo.view.ProgressView;
import com.fenrerix.shortvideo.view.RecordSurfaceView;
import com.fenrerix.shortvideo.view.ShutterButton;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 拍短视频：点拍摄按钮或画面开始、再点停止，满最长时间自动停；够最短时间才能下一步
 */
public class RecordFragment extends TSFragment {

    AspectFrameLayout mLayoutAspect;
    ShutterButton mBtnTake;
    AsyncRecyclerview mEffectList;
    ProgressView mTymTest;
    TextView mTvCountdown;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    ImageView mIvLeft;
    ImageView mIvRight;

    /**
     * Shared recorder; whether a take is running is always read from it rather than kept here.
     */
    private final RecordManager mRecorder = RecordManager.getInstance();
    private final Handler mHandler = new Handler();
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the tick that was posted.
     */
    private final Runnable mTicker = this::tick;
    /**
     * The last kept clip; null during a take, after a too-short take, or when stopping failed.
     */
    private VideoInfo mVideo;

    public static RecordFragment newInstance(Bundle bundle) {
        RecordFragment fragment = new RecordFragment();
        // A null bundle becomes an empty one, so next can read the arguments without a null check.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        RecordSurfaceView preview = new RecordSurfaceView(getActivity());
        // Both the start and the end of a long press toggle, so holding the preview records and
        // releasing stops.
        preview.setLongPressListener(new RecordSurfaceView.LongPressListener() {
            @Override
            public void onLongPressStart(float x, float y) {
                toggleRecord();
            }

            @Override
            public void onLongPressEnd(float x, float y) {
                toggleRecord();
            }
        });
        mLayoutAspect.addView(preview);
        // 9:16 portrait preview frame.
        mLayoutAspect.setAspectRatio(9.0 / 16);
        mBtnTake.setOnClickListener(v -> toggleRecord());
        mToolbarLeft.setOnClickListener(v -> onBackPressed());
        mToolbarRight.setOnClickListener(v -> next());
        // Stays disabled until a long enough clip exists.
        mToolbarRight.setEnabled(false);
    }

    @Override
    protected void initData() {
    }

    private void toggleRecord() {
        if (!mRecorder.isRecording()) {
            // Drops the previous clip so Next cannot send it during a new take.
            mVideo = null;
            mToolbarRight.setEnabled(false);
            // Each take gets a new file named after the current time in milliseconds.
            mRecorder.startRecord(new File(mActivity.getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4").getPath());
            mBtnTake.setSelected(true);
            // The first tick runs now; later ones are posted from tick itself.
            tick();
            return;
        }
        // The duration is read while the take is still running, before stopRecord.
        long duration = mRecorder.getRecordDuration();
        stopRecord();
        // A take shorter than the minimum is dropped and a warning shows the minimum in seconds.
        if (duration < mRecorder.getMinDuration()) {
            mVideo = null;
            showSnackWarningMessage(getString(R.string.video_record_too_short, mRecorder.getMinDuration() / 1000));
        }
        mToolbarRight.setEnabled(mVideo != null);
    }

    private void tick() {
        long duration = mRecorder.getRecordDuration();
        mTymTest.setProgress(duration / (float) mRecorder.getMaxDuration());
        // Seconds left round up: with a 15000 ms maximum and 14100 ms recorded, (900 + 999) / 1000
        // gives 1, so the label reads 1 rather than 0 before the end.
        mTvCountdown.setText(getString(R.string.video_record_left, (mRecorder.getMaxDuration() - duration + 999) / 1000));
        // At or past the maximum, toggleRecord stops the take and no further tick is posted.
        if (duration >= mRecorder.getMaxDuration()) {
            toggleRecord();
        } else {
            mHandler.postDelayed(mTicker, 100);
        }
    }

    private void stopRecord() {
        // Cancels any queued tick first, so no tick runs after the take ends.
        mHandler.removeCallbacks(mTicker);
        mBtnTake.setSelected(false);
        try {
            mVideo = mRecorder.stopRecord();
        } catch (IOException e) {
            // On failure mVideo keeps its value, which toggleRecord set to null when the take
            // began.
            showSnackErrorMessage(e.getMessage());
        }
    }

    /**
     * 商品页经事件取得视频，其余去发动态
     */
    private void next() {
        // With is_not_dynamic set, the clip is posted with the tag
        // "event_get_record_video_info_for_goods"; otherwise it goes into the send_dynamic_data
        // bean, or a new bean if that argument is absent.
        if (getArguments().getBoolean("is_not_dynamic")) {
            EventBus.getDefault().post(mVideo, "event_get_record_video_info_for_goods");
        } else {
            SendDynamicDataBean data = getArguments().getParcelable("send_dynamic_data");
            data = data == null ? new SendDynamicDataBean() : data;
            data.setVideoInfo(mVideo);
            SendDynamicActivity.startToSendDynamicActivity(mActivity, data);
        }
        // The activity finishes in both branches.
        mActivity.finish();
    }

    @Override
    public void onBackPressed() {
        // Stops a running take before leaving so the recorder is not left recording.
        if (mRecorder.isRecording()) {
            stopRecord();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        if (mRecorder.isRecording()) {
            stopRecord();
        }
        // Removes a queued tick even when no take is running, since one may still be posted.
        mHandler.removeCallbacks(mTicker);
        super.onDestroyView();
    }
}
