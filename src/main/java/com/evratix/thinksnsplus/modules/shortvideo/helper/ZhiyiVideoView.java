/*
 * Extends the JzvdStd player with a cover placeholder, a share icon that appears after playback
 * ends, and hooks around starting and finishing. init binds the placeholder and share views from
 * the layout given by getLayoutId. startVideo first asks the optional start listener whether to go
 * on. onStatePrepared hides the placeholder once the video is ready, and onAutoCompletion shows
 * the share icon when a share handler is set and then notifies the completion listener. A click on
 * the share icon hides it and hands this view to the share handler; every other click goes to the
 * base player.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.fenrerix.shortvideo.view.ZhiyiResizeTextureView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

/**
 * 短视频列表的播放器：画面铺满，封面加载完前显示占位图，播完后可分享
 */
public class ZhiyiVideoView extends JzvdStd {

    public ImageView thumbHolder;
    private ImageView shareIcon;
    private ShareInterface shareInterface;
    private onAutoCompletionListener autoCompletionListener;
    private OnStartVideoListener startVideoListener;

    public ZhiyiVideoView(Context context) {
        super(context);
    }

    public ZhiyiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_video_standard;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbHolder = findViewById(R.id.thumb_holder);
        shareIcon = findViewById(R.id.share);
        // The view handles share clicks itself, so onClick below can tell them apart from the base
        // player's own controls.
        shareIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share) {
            // Hidden on click; it shows again only at the next auto-completion.
            shareIcon.setVisibility(GONE);
            shareInterface.share(this);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void startVideo() {
        // 监听返回 true 时不播放
        if (startVideoListener != null && startVideoListener.onStartVideo()) {
            return;
        }
        // Clears a share icon left over from an earlier completion so it is not shown while the
        // video plays.
        shareIcon.setVisibility(GONE);
        super.startVideo();
    }

    @Override
    public void initTextureView() {
        // Replaces the texture view held in JZMediaManager's static field with a resizing one,
        // built on the application context so that field holds no reference to the activity.
        removeTextureView();
        JZMediaManager.textureView = new ZhiyiResizeTextureView(getContext().getApplicationContext());
        JZMediaManager.textureView.setSurfaceTextureListener(JZMediaManager.instance());
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        thumbHolder.setVisibility(GONE);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (shareInterface != null) {
            // The icon appears only when a handler is set, because onClick passes the click
            // straight to shareInterface.
            shareIcon.setVisibility(VISIBLE);
        }
        if (autoCompletionListener != null) {
            autoCompletionListener.onAutoCompletion(this);
        }
    }

    public void setShareInterface(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public void setOnAutoCompletionListener(onAutoCompletionListener listener) {
        this.autoCompletionListener = listener;
    }

    public void setOnStartVideoListener(OnStartVideoListener listener) {
        this.startVideoListener = listener;
    }

    public interface ShareInterface {
        void share(ZhiyiVideoView view);
    }

    public interface onAutoCompletionListener {
        void onAutoCompletion(ZhiyiVideoView view);
    }

    public interface OnStartVideoListener {
        /**
         * Returning true makes startVideo return without playing.
         */
        boolean onStartVideo();
    }
}
