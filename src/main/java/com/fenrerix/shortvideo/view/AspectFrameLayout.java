/*
 * A FrameLayout whose height is forced from its measured width and a width-to-height ratio set at
 * runtime. Until a positive ratio is set, it measures like a plain FrameLayout.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按宽高比定高的布局
 */
public class AspectFrameLayout extends FrameLayout {
    private double aspectRatio;

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param aspectRatio 宽 / 高
     */
    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            // The height is truncated: width 1080 at ratio 16/9 gives 607.5, so the height is
            // exactly 607 px.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
