/*
 * Hosts the short video list. The static starter puts the dynamic type and the dynamic to show
 * first into the intent. getFragment passes those extras on as the fragment's arguments, and
 * componentInject builds the injection component from the app component and a module that wraps
 * the container fragment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * 短视频列表：dynamicType 见 VideoListPresenter.requestNetData，dynamic 为先播的一条
 */
public class VideoListActivity extends TSActivity<VideoListPresenter, VideoListFragment> {

    /**
     * Stored as a Parcelable extra, which the fragment reads back with getParcelable under the
     * same key.
     */
    public static void startVideoListActivity(Context context, String dynamicType, DynamicDetailBean dynamic) {
        context.startActivity(new Intent(context, VideoListActivity.class).putExtra(VideoListFragment.BUNDLE_DYNAMIC_TYPE, dynamicType)
                .putExtra(VideoListFragment.BUNDLE_DYNAMIC, dynamic));
    }

    @Override
    protected VideoListFragment getFragment() {
        // The fragment's arguments are exactly this activity's extras, so it reads the same keys
        // the starter wrote.
        return VideoListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerVideoListComponent.builder().setAppComponent(AppApplication.getAppComponent())
                .setVideoListModule(new VideoListModule(mContanierFragment)).build().inject(this);
    }
}
