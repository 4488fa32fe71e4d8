/*
 * Stacks two image views in a frame: the avatar fills the whole view, and a badge sized to its own
 * drawable sits in the bottom-end corner. Callers load both images through the getters and toggle
 * the badge with setVerifyVisible.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 用户头像，右下角带认证标识
 */
public class UserAvatarView extends FrameLayout {

    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new ImageView(context);
        mIvVerify = new ImageView(context);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so the badge draws on top of the avatar.
        addView(mIvVerify, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    public ImageView getIvVerify() {
        return mIvVerify;
    }

    public void setVerifyVisible(int visibility) {
        mIvVerify.setVisibility(visibility);
    }
}
