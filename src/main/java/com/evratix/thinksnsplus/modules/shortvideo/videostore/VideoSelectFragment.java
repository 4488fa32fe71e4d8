/*
 * Lists the device's videos in a four-column grid whose first cell is a record button, loads the
 * video paths off the main thread, and on a tap either starts recording or hands the chosen video
 * onward. initView puts a null placeholder into mVideos before initData's query results are
 * appended, so the media-store paths land after the record cell. onVideoClick reads the fragment
 * arguments to choose a path. A null path opens RecordActivity in one of two modes. A real path is
 * wrapped in VideoInfo and either returned as the activity result or passed to
 * SendDynamicActivity, and both branches finish the hosting activity.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.shortvideo.record.RecordActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.fenrerix.shortvideo.view.AsyncRecyclerview;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 本机的视频，第一格去拍摄；选中的视频交回发起的页面，或去发动态
 */
public class VideoSelectFragment extends TSFragment {

    /**
     * Backing list of the grid adapter: a null that stands for the record cell, followed by file
     * paths newest first; it is changed only in initView and in the main-thread subscribe
     * callback.
     */
    private final List<String> mVideos = new ArrayList<>();
    private AsyncRecyclerview mRvVideos;

    public static VideoSelectFragment newInstance(Bundle bundle) {
        VideoSelectFragment fragment = new VideoSelectFragment();
        // A missing bundle becomes an empty one, so getArguments() in onVideoClick is not null and
        // its getBoolean lookups fall back to false.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_video_select;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.video_select);
    }

    @Override
    protected void initView(View rootView) {
        mRvVideos = rootView.findViewById(R.id.rv_videos);
        mRvVideos.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // This null is the record cell; convert and onVideoClick both treat a null path as
        // "record".
        mVideos.add(null);
        mRvVideos.setAdapter(new CommonAdapter<String>(getActivity(), R.layout.item_video_select, mVideos) {
            @Override
            protected void convert(ViewHolder holder, String path, int position) {
                // Real videos get an empty label rather than none, so a recycled holder that last
                // showed the record cell drops its text.
                holder.setText(R.id.tv_record, path == null ? getString(R.string.video_record) : "");
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_cover), path);
                holder.getConvertView().setOnClickListener(v -> onVideoClick(path));
            }
        });
    }

    @Override
    protected void initData() {
        // The application context is taken here on the main thread, and the background query uses
        // it instead of the Activity.
        Context context = getActivity().getApplicationContext();
        // The query runs on the io scheduler and its result is delivered on the main thread; on an
        // error the trace is printed and the grid keeps only the record cell.
        Observable.fromCallable(() -> queryVideos(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videos -> {
                    // Example: three videos give [null, v1, v2, v3], so one row of four cells with
                    // the record cell first.
                    mVideos.addAll(videos);
                    mRvVideos.getAdapter().notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }

    /**
     * 媒体库中的视频，新的在前
     */
    private static List<String> queryVideos(Context context) {
        List<String> videos = new ArrayList<>();
        // Only the DATA column is projected, which is why getString(0) reads the path; the rows
        // are sorted by DATE_ADDED descending.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty list, leaving the record cell alone in the grid.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videos.add(cursor.getString(0));
            }
            cursor.close();
        }
        return videos;
    }

    private void onVideoClick(String path) {
        Bundle args = getArguments();
        // A null path means the record cell was tapped: with is_not_dynamic the recorder gets the
        // caller's class_name, otherwise it gets the send_dynamic_data bean.
        if (path == null) {
            if (args.getBoolean("is_not_dynamic")) {
                RecordActivity.startWithClassName(mActivity, true, args.getString("class_name"));
            } else {
                RecordActivity.startDynamic(mActivity, args.getParcelable("send_dynamic_data"));
            }
            // The picker finishes right after starting the recorder, so it is no longer on the
            // stack behind it.
            mActivity.finish();
            return;
        }
        VideoInfo videoInfo = new VideoInfo(path);
        // 为结果而来（重选、商品等）就交回去
        if (args.getBoolean("is_reload") || args.getBoolean("is_not_dynamic") || args.containsKey("bundle_request_code")) {
            // The picked video goes back under the "video_info" extra with RESULT_OK.
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("video_info", videoInfo));
        } else {
            SendDynamicDataBean data = args.getParcelable("send_dynamic_data");
            // Without a passed-in bean a new SendDynamicDataBean is created, so the video can
            // still be attached.
            data = data == null ? new SendDynamicDataBean() : data;
            data.setVideoInfo(videoInfo);
            SendDynamicActivity.startToSendDynamicActivity(mActivity, data);
        }
        mActivity.finish();
    }
}
