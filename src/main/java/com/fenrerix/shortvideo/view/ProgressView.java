/*
 * Draws a red bar from the left edge whose width is the progress fraction of the view's width.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍摄进度条
 */
public class ProgressView extends View {
    private final Paint paint = new Paint();
    private float progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    /**
     * @param progress 0 到 1
     */
    public void setProgress(float progress) {
        // Values above 1 are capped so the bar stops at the right edge, and invalidate schedules a
        // redraw.
        this.progress = Math.min(progress, 1f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a width of 400 at progress 0.25 fills x from 0 to 100.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
