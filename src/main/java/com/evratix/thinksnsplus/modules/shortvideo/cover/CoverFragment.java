/*
 * Plays the video at the path argument, with a thumbnail loaded from the same path. A delete
 * action shows only when can_delete is true. Tapping it returns RESULT_OK with no other data and
 * finishes, so the result code itself is the delete signal.
 */
package com.evratix.thinksnsplus.modules.shortvideo.cover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView;
import com.evratix.thinksnsplus.utils.ImageUtils;

import cn.jzvd.Jzvd;

public class CoverFragment extends TSFragment {

    static final String BUNDLE_PATH = "path";
    static final String BUNDLE_CAN_DELETE = "can_delete";

    public static CoverFragment newInstance(Bundle bundle) {
        CoverFragment fragment = new CoverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_cover;
    }

    @Override
    protected String setRightTitle() {
        // Both the title and the click check can_delete, and an absent flag reads as false.
        return getArguments().getBoolean(BUNDLE_CAN_DELETE) ? getString(R.string.video_delete) : "";
    }

    @Override
    protected void setRightClick() {
        if (getArguments().getBoolean(BUNDLE_CAN_DELETE)) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    protected void initView(View rootView) {
        ZhiyiVideoView player = rootView.findViewById(R.id.videoplayer);
        String path = getArguments().getString(BUNDLE_PATH);
        ImageUtils.loadImageDefault(player.thumbImageView, path);
        // An empty title is passed, and the player runs in its normal window mode rather than
        // fullscreen.
        player.setUp(path, "", Jzvd.SCREEN_WINDOW_NORMAL);
        player.thumbHolder.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }
}
