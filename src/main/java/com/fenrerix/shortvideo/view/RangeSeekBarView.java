/*
 * Draws a two-handle trim bar over a strip of video frames and turns drags into handle positions
 * that listeners receive. Handles are read from a list by index, 0 for the left and 1 for the
 * right. Each handle's value is kept equal to its pixel position, because adjustPosition and
 * offsetPosition return their input. Callers set it up with setVideoInfo and setTimeRange, then
 * call initThumbs once the handles are placed. onTouchEvent moves and clamps a handle, may drag
 * the other one along, and reports down, change and up events; onDraw repaints shadows, handle
 * bitmaps, border bars and time labels.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerix.shortvideo.listener.RangeSeekListener;
import com.fenrerix.shortvideo.recordcore.RecordManager;
import com.fenrerix.shortvideo.utils.DisplayUtils;
import com.fenrerix.shortvideo.utils.TimeUtils2;
import com.fenrerix.video.R;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBarView extends View {
    private static final String TAG = RangeSeekBarView.class.getSimpleName();
    private int viewWidth;
    private int frameHeight;
    private List<Thumb> thumbs;
    private List<RangeSeekListener> listeners;
    private long duration;
    private float edgeOffset;//偏移量
    /**
     * Lower bound for the left handle's position; onMeasure resets it to 0.
     */
    private float leftLimit;//左滑动边界
    private float thumbWidth;
    private int maxFrames;
    /**
     * Widest allowed distance between the two handle positions, captured by initThumbs;
     * resolveCollision moves the other handle to keep the span within it.
     */
    private float thumbGap;//双滚动条之间的距离
    private final Paint shadowPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final Paint leftTextPaint = new Paint();
    private final Paint rightTextPaint = new Paint();
    private int thumbOffset = DisplayUtils.dp(3);
    private int rectOffset = DisplayUtils.dp(5);
    private int handleOffset = DisplayUtils.dp(6);
    private int textOffset = DisplayUtils.dp(6);
    /**
     * Start and end of the labelled range in whole seconds, set by setTimeRange and drawn by
     * drawTimeText.
     */
    private long startSeconds = 0;
    private long endSeconds = 0;
    private final Paint borderPaint = new Paint();
    /**
     * Turns true after the first drawFrames pass has replaced every handle bitmap with its scaled
     * copy, so the scaling happens once.
     */
    private boolean bitmapsScaled;
    private static final int topPadding = DisplayUtils.dp(15);
    private static final int textY = DisplayUtils.dp(10);
    /**
     * Screen width minus 12dp, computed once when the class loads; it caps the right handle and
     * the right shadow.
     */
    private static final int rightLimit = DisplayUtils.getScreenWidth() - DisplayUtils.dp(12);
    /**
     * Index of the handle under the current touch, or -1 when ACTION_DOWN hit neither; it starts
     * at 0, so setVideoInfo reports the left handle until a touch changes it.
     */
    private int selectedIndex = 0;

    public RangeSeekBarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }


    /**
     * Runs from both constructors, since the two-argument one delegates to the three-argument one.
     */
    private void setup() {
        thumbs = Thumb.createThumbs(getResources());
        thumbWidth = Thumb.getThumbWidth(thumbs);
        edgeOffset = Thumb.getEdgeOffset(thumbs);
        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
        setFocusable(true);
        setFocusableInTouchMode(true);

        int borderColor = getContext().getResources().getColor(R.color.top_bottom);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);

        int shadowColor = getContext().getResources().getColor(R.color.shadow_color);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);

        int lineColor = getContext().getResources().getColor(R.color.line_color);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setAlpha(200);
        // The setColor call further down replaces the ARGB colour set here, so the labels use the
        // parsed gray; text size 28 is in pixels, not dp.
        leftTextPaint.setStrokeWidth(3);  //画笔粗细
        leftTextPaint.setARGB(0xff, 0x33, 0x33, 0x33);
        leftTextPaint.setTextSize(28);  //字体大小
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(Color.parseColor("#444444"));
        leftTextPaint.setTextAlign(Paint.Align.LEFT);

        rightTextPaint.setStrokeWidth(3);  //画笔粗细
        rightTextPaint.setARGB(0xff, 0x33, 0x33, 0x33);
        rightTextPaint.setTextSize(28);  //字体大小
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setColor(Color.parseColor("#444444"));
        rightTextPaint.setTextAlign(Paint.Align.RIGHT);

    }

    private List<Thumb> getThumbs() {
        return thumbs;
    }

    /**
     * 设置时间和帧数
     * @param maxThumbs
     * @param duration
     */
    public void setVideoInfo(final int maxThumbs, final long duration) {
        // maxFrames becomes the divisor in toPosition, so it must be nonzero before a drag reaches
        // the minimum-length checks.
        maxFrames = maxThumbs;
        this.duration = duration;
        notifyThumbInit(this, selectedIndex, getThumbValue(selectedIndex));
    }

    public void initThumbs() {
        // Must run after both handles have their starting positions: the current gap becomes the
        // maximum span, and both values go out as up events so listeners start from the state a
        // finished drag would leave.
        thumbGap = thumbs.get(1).getPos() - thumbs.get(0).getPos();
        notifyThumbUp(this, 0, getThumbs().get(0).getValue());
        notifyThumbUp(this, 1, getThumbs().get(1).getValue());
    }

    public void setTimeRange(long start, long end) {
        // Milliseconds become whole seconds by integer division, so 15999 ms is shown as 15 s.
        startSeconds = start / 1000L;
        endSeconds = end / 1000L;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Try for a width based on our minimum
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width must fit the paddings plus one handle; height stacks the paddings, the frame
        // strip, topPadding and 2dp twice on each side for the border bars and the taller scaled
        // bitmaps.
        final int minW = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth() + (int) thumbWidth;
        viewWidth = resolveSizeAndState(minW, widthMeasureSpec, 1);
        final int minH = getPaddingBottom() + getPaddingTop() + frameHeight + DisplayUtils.dp(2) * 2 + topPadding + DisplayUtils.dp(2) * 2;
        final int viewHeight = resolveSizeAndState(minH, heightMeasureSpec, 1);
        setMeasuredDimension(viewWidth, viewHeight);
        // Each measure pass resets the left bound, so the left handle can reach x = 0.
        leftLimit = 0;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // drawFrames must run before drawThumbs, because its first pass swaps in the scaled
        // bitmaps; the later steps then paint over the shadows.
        drawFrames(canvas);
        drawThumbs(canvas);
        drawBorders(canvas);
        drawTimeText(canvas);
    }

    /**
     * 画帧
     *
     * @param canvas
     */
    private void drawFrames(final Canvas canvas) {
        // Dims the area outside the selection: left of the left handle, and from the right handle
        // to the lesser of duration and rightLimit, both shifted by small offsets.
        if (!thumbs.isEmpty()) {
            for (final Thumb thumb : thumbs) {
                if (thumb.getIndex() == 0) {
                    float x = thumb.getPos();
                    //渲染阴影
                    if (x > leftLimit) {
                        canvas.drawRect(new Rect((int) thumbWidth / 2, topPadding, (int) (x + thumbWidth / 2),
                                frameHeight + topPadding), shadowPaint);
                    }
                } else {
                    Rect rect = null;
                    float x = thumb.getPos() + rectOffset;
                    // duration is used here as a pixel coordinate: with duration 500 and a larger
                    // rightLimit the shadow ends at 500 + rectOffset, otherwise at rightLimit +
                    // rectOffset.
                    if (duration < rightLimit) {
                        rect = new Rect((int) x, topPadding, (int) duration + rectOffset, frameHeight + topPadding);
                    } else if (duration >= rightLimit) {
                        rect = new Rect((int) x, topPadding, rightLimit + rectOffset, frameHeight + topPadding);
                    }
                    if (rect != null) {
                        canvas.drawRect(rect, shadowPaint);
                    }
                }
                if (!bitmapsScaled) {
                    Bitmap bitmap = thumb.getBitmap();
                    // Scales each bitmap to the frame height plus 2dp above and below, keeping its
                    // aspect ratio; a 30x60 bitmap with a target height of 100 becomes 50x100.
                    int height = DisplayUtils.dp(2) * 2 + frameHeight;
                    int width = bitmap.getWidth() * height / bitmap.getHeight();
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                    thumb.setBitmap(scaledBitmap);
                }
            }
            bitmapsScaled = true;
        }
    }

    /**
     * 画滑动条左右缩略图条
     *
     * @param canvas
     */
    private void drawThumbs(final Canvas canvas) {
        if (!thumbs.isEmpty()) {
            for (final Thumb thumb : thumbs) {
                // The left bitmap is shifted right by the left padding, the right one back by the
                // right padding and thumbOffset; both start 2dp above the strip so they cover the
                // border bars.
                if (thumb.getIndex() == 0) {
                    //左侧图条
                    canvas.drawBitmap(thumb.getBitmap(), thumb.getPos() + getPaddingLeft(), topPadding - DisplayUtils.dp(2), null);
                } else {
                    //右侧图条
                    canvas.drawBitmap(thumb.getBitmap(), thumb.getPos() - getPaddingRight() - thumbOffset, topPadding - DisplayUtils.dp(2), null);
                }
            }
        }
    }

    private void drawBorders(final Canvas canvas) {
        // Two bars 4dp tall, centred on the top and bottom edges of the frame strip, join the
        // handles from the left position plus handleOffset to the right position minus the left
        // padding plus thumbOffset.
        canvas.drawRect(new Rect((int) getThumbs().get(0).getPos() + handleOffset,
                topPadding - DisplayUtils.dp(2), (int) (getThumbs().get(1).getPos() - getPaddingLeft() + thumbOffset),
                DisplayUtils.dp(2) + topPadding), borderPaint);
        canvas.drawRect(new Rect((int) (getThumbs().get(0).getPos() + handleOffset),
                frameHeight + topPadding - DisplayUtils.dp(2), (int) (getThumbs().get(1).getPos()
                - getPaddingLeft() + thumbOffset), frameHeight + DisplayUtils.dp(2) + topPadding), borderPaint);
    }

    /**
     * 显示时间
     *
     * @param canvas
     */
    private void drawTimeText(final Canvas canvas) {
        String startTimeStr = TimeUtils2.formatTime(startSeconds);
        String endTimeStr = TimeUtils2.formatTime(endSeconds);
        // The start label is left-aligned and the end label right-aligned, each anchored
        // textOffset past its handle's position on the fixed baseline textY.
        canvas.drawText(startTimeStr, getThumbs().get(0).getPos() + textOffset, textY, leftTextPaint);
        canvas.drawText(endTimeStr, getThumbs().get(1).getPos() + textOffset, textY, rightTextPaint);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();

        boolean pressed = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false when no handle is hit means the view receives no further events
                // of that gesture, which is what lets ACTION_MOVE index thumbs with selectedIndex.
                selectedIndex = findThumbAt(x);
                if (selectedIndex != -1) {
                    final Thumb thumb = thumbs.get(selectedIndex);
                    thumb.setLastTouchX(x);
                    thumb.setLastTouchY(y);
                    notifyThumbDown(this, selectedIndex, thumb.getValue());
                    pressed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final Thumb thumb = thumbs.get(selectedIndex);
                final Thumb anotherThumb = thumbs.get(selectedIndex == 0 ? 1 : 0);
                // dx is measured from the last point where the handle moved freely; the clamping
                // branches leave lastTouchX unchanged, so movement past a bound keeps adding up
                // until the finger comes back.
                float dx = x - thumb.getLastTouchX();
                float newPosX = thumb.getPos() + dx;
                if (selectedIndex == 0) {//当左滑动
                    //判断滑动边界是否小于当前左边,是则滑到当前右边滚动条起始位置-帧数后
                    if (newPosX >= anotherThumb.getPos() - thumb.getBitmapWidth() - toPosition(RecordManager.getInstance().getMinDuration())) {
                        // The left handle stops where its bitmap width plus the pixel length of
                        // the minimum duration still fits before the right handle; right at 600,
                        // bitmap 40 and minimum 100 px cap the left position at 460.
                        thumb.setPos(anotherThumb.getPos() - thumb.getBitmapWidth() - toPosition(RecordManager.getInstance().getMinDuration()));
                    } else if (newPosX <= leftLimit) {//判断滑动边界是否到最左边
                        thumb.setPos(leftLimit);
                    } else {//刷新
                        // Moving left may first pull the right handle along, keeping the span
                        // within thumbGap, before this handle's own move is applied.
                        resolveCollision(thumb, anotherThumb, dx, true);
                        thumb.setPos(thumb.getPos() + dx);
                        thumb.setLastTouchX(x);
                        thumb.setLastTouchY(y);
                    }

                } else {
                    //滑到当前左边滚动条起始位置+帧数后
                    if (newPosX <= anotherThumb.getPos() + anotherThumb.getBitmapWidth() + toPosition(RecordManager.getInstance().getMinDuration())) {
                        // The right handle stops at the left position plus its bitmap width plus
                        // the minimum length; because of the else-if order, rightLimit is checked
                        // before duration.
                        thumb.setPos(anotherThumb.getPos() + thumb.getBitmapWidth() + toPosition(RecordManager.getInstance().getMinDuration()));
                    } else if (newPosX >= rightLimit) {
                        //滑到右边
                        thumb.setPos(Math.min(rightLimit, duration));
                    } else if (newPosX >= duration) {//当滑到超出总时间,处理时间为总时间
                        // Past the duration the handle snaps to duration, and lastTouchX stays put
                        // as in the other clamps.
                        thumb.setPos(duration);
                    } else {
                        resolveCollision(anotherThumb, thumb, dx, false);
                        thumb.setPos(thumb.getPos() + dx);
                        thumb.setLastTouchX(x);
                        thumb.setLastTouchY(y);
                    }
                }
                // Setting the same position again through moveThumb copies it into the handle's
                // value, reports onThumbChanged and requests a redraw.
                moveThumb(selectedIndex, thumb.getPos());
                invalidate();
                pressed = true;
                break;
            case MotionEvent.ACTION_UP:
                // Reports the final value of the handle picked on ACTION_DOWN.
                if (selectedIndex != -1) {
                    final Thumb th = thumbs.get(selectedIndex);
                    notifyThumbUp(this, selectedIndex, th.getValue());
                    pressed = true;
                }
                break;
        }
        return pressed;
    }

    /**
     * Both call sites pass the left handle first and the right handle second. When the left handle
     * moves left, or the right one moves right, and the span would exceed thumbGap, the other
     * handle is set to keep exactly thumbGap; with thumbGap 300, left at 100, right at 400 and a
     * +20 drag on the right, 420 - 100 = 320 > 300, so the left handle moves to 120. Moves toward
     * each other never touch the other handle.
     */
    private void resolveCollision(final Thumb thumb, final Thumb anotherThumb, final float dx, final boolean isLeft) {
        if (isLeft && dx < 0) {
            if (anotherThumb.getPos() - (thumb.getPos() + dx) > thumbGap) {
                anotherThumb.setPos(thumb.getPos() + dx + thumbGap);
                // Going through moveThumb also syncs the dragged-along handle's value and notifies
                // listeners for it.
                moveThumb(1, anotherThumb.getPos());
            }
        }
        else if (!isLeft && dx > 0) {
            if (anotherThumb.getPos() + dx - thumb.getPos() > thumbGap) {
                thumb.setPos(anotherThumb.getPos() + dx - thumbGap);
                moveThumb(0, thumb.getPos());
            }
        }
    }

    private void updateThumbValue(final int index) {
        if (index < thumbs.size() && !thumbs.isEmpty()) {
            final Thumb thumb = thumbs.get(index);
            // The value is the raw position, since adjustPosition returns x unchanged.
            thumb.setValue(adjustPosition(index, thumb.getPos()));
            notifyThumbChanged(this, index, thumb.getValue());
        }
    }

    private float adjustPosition(final int index, final float x) {
        return x;
    }

    private void adjustThumbValue(final int index) {
        if (index < thumbs.size() && !thumbs.isEmpty()) {
            final Thumb thumb = thumbs.get(index);
            // offsetPosition returns the value unchanged for either index, so the position equals
            // the stored value.
            thumb.setPos(offsetPosition(index, thumb.getValue()));
        }
    }

    private float offsetPosition(final int index, final float value) {
        return index == 0 ? value - 0.0F : 0.0F + value;
    }

    private float getThumbValue(final int index) {
        return thumbs.get(index).getValue();
    }

    /**
     * Sets a handle from outside: the value goes in first and the position is derived from it;
     * unlike moveThumb, no listener is notified.
     */
    public void setThumbPosition(final int index, final float x) {
        getThumbs().get(index).setValue(x);
        adjustThumbValue(index);
        invalidate();
    }

    private void moveThumb(final int index, final float x) {
        thumbs.get(index).setPos(x);
        updateThumbValue(index);
        invalidate();
    }

    /**
     * Each handle's hit area is [pos, pos + thumbWidth]; the loop does not stop at a match, so
     * where the areas overlap the later handle wins. Returns -1 when neither is hit.
     */
    private int findThumbAt(final float x) {
        int index = -1;
        if (!getThumbs().isEmpty()) {
            for (int i = 0; i < getThumbs().size(); i++) {
                float pos = getThumbs().get(i).getPos();
                float right = thumbWidth + pos;
                if (x >= getThumbs().get(i).getPos() && x <= right) {
                    index = getThumbs().get(i).getIndex();
                }
            }
        }
        return index;
    }

    /**
     * The list is created on the first add; adding the same listener twice makes it receive every
     * event twice.
     */
    public void addListener(final RangeSeekListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<RangeSeekListener>();
        }
        listeners.add(listener);
    }

    /**
     * Each notify method does nothing until a listener has been added.
     */
    private void notifyThumbInit(final RangeSeekBarView v, final int i, final float x) {
        if (listeners != null)
            for (final RangeSeekListener l : listeners)
                l.onThumbInit(v, i, x);
    }

    private void notifyThumbChanged(final RangeSeekBarView v, final int i, final float x) {
        if (listeners != null)
            for (final RangeSeekListener l : listeners)
                l.onThumbChanged(v, i, x);
    }

    private void notifyThumbDown(final RangeSeekBarView v, final int i, final float x) {
        if (listeners != null)
            for (final RangeSeekListener l : listeners)
                l.onThumbDown(v, i, x);
    }

    private void notifyThumbUp(final RangeSeekBarView v, final int i, final float x) {
        if (listeners != null)
            for (final RangeSeekListener l : listeners)
                l.onThumbUp(v, i, x);
    }

    /**
     * 转化时间
     */
    private long toPosition(final long frame) {
        // Converts a frame count to pixels by the ratio duration / maxFrames, multiplying first so
        // integer division loses less; duration 600, 30 frames and frame 5 give 100. A zero
        // maxFrames throws ArithmeticException.
        return duration * frame / maxFrames;
    }
}
