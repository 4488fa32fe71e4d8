/*
 * Shows one image in the photo preview pager. newInstance stores the image path in the arguments
 * under BUNDLE_PATH, and initView reads it back and loads it into the image view, so each page
 * needs no other state.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * 预览的一张图片
 */
public class PhotoViewPictureFragment extends TSFragment {

    /**
     * The key is private, so the path can only be set through newInstance.
     */
    private static final String BUNDLE_PATH = "path";

    ImageView ivAnimation;

    public static PhotoViewPictureFragment newInstance(String path) {
        PhotoViewPictureFragment fragment = new PhotoViewPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_photo_view_picture;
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
        ImageUtils.loadImageDefault(ivAnimation, getArguments().getString(BUNDLE_PATH));
    }

    @Override
    protected void initData() {
    }
}
