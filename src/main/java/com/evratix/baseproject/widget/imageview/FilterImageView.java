/*
 * Darkens the image while it is pressed and can draw a white GIF label in its bottom-right corner.
 * The tint follows drawable state changes, and onDraw paints the label after the image while the
 * flag set by setIshowGifTag is on.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按下时变暗；可在右下角标出 GIF
 */
public class FilterImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowGifTag;

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        // 12 times the density gives a 12dp label in pixels; for example, 36px at density 3.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setIshowGifTag(boolean showGifTag) {
        mShowGifTag = showGifTag;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(0x66000000);
        } else {
            clearColorFilter();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowGifTag) {
            canvas.drawText("GIF", getWidth() - 4, getHeight() - 4, mPaint);
        }
    }
}
