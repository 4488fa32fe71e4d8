/*
 * A texture view that scales the video size to cover the space it is given while keeping the
 * video's aspect ratio. One side can therefore measure larger than the space offered.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;

import cn.jzvd.JZTextureView;

/**
 * 视频画面铺满控件，超出部分裁掉（中心裁剪）
 */
public class ZhiyiResizeTextureView extends JZTextureView {

    public ZhiyiResizeTextureView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // If either video size or either given size is 0, the given sizes are used unchanged.
        if (currentVideoWidth > 0 && currentVideoHeight > 0 && width > 0 && height > 0) {
            // The larger scale makes both sides cover the space: a 1280x720 video in 1080x1080
            // uses max(0.84375, 1.5) = 1.5 and measures 1920x1080.
            float scale = Math.max((float) width / currentVideoWidth, (float) height / currentVideoHeight);
            width = (int) (currentVideoWidth * scale);
            height = (int) (currentVideoHeight * scale);
        }
        setMeasuredDimension(width, height);
    }
}
