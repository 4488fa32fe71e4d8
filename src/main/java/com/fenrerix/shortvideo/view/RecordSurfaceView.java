/*
 * Turns touches on the camera preview surface into taps, swipes and a focus animation, and passes
 * them to two optional listeners. A touch that ends within touchSlop of its start counts as a tap
 * and toggles a press state: its start is reported after a delay and its end by the next tap.
 * Larger moves become swipes classified by their dominant axis. On ACTION_DOWN, if the camera from
 * CameraUtils supports auto focus, an indicator image is added to the parent at the touch point
 * and animated. The SurfaceHolder callbacks have empty bodies.
 */
package com.fenrerix.shortvideo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrerix.shortvideo.utils.CameraUtils;
import com.fenrerix.video.R;

import java.util.List;

public class RecordSurfaceView extends SurfaceView implements SurfaceHolder.Callback{
    private static final String  TAG             = "RecordSurfaceView";
    private              float   downX           = 0f;
    private              float   downY           = 0f;
    private              float   upX             = 0f;
    private              float   upY             = 0f;
    /**
     * Touch tolerance in raw pixels, applied to each axis on its own.
     */
    private static final float   touchSlop       = 15f;
    /**
     * Delays in milliseconds: the first for posting the press start, the second for clearing
     * longPressPending.
     */
    private static final int     longPressDelay  = 200;
    private static final int     tapDelay        = 100;
    /**
     * Guards tapHandled, which is set while a tap toggles the press state and read before a swipe
     * is handled.
     */
    private final        Object  lock            = new Object();
    private              boolean tapHandled      = false;
    private              boolean touchEnabled    = true;
    private              boolean longPressPending = false;
    private              boolean longPressActive  = false;
    private GestureListener            gestureListener;
    private LongPressListener          longPressListener;
    private ValueAnimator              focusAnimator;
    private ImageView                  focusImage;
    /**
     * Fires only if the toggle is still active longPressDelay ms after a tap. It then starts the
     * press, which the next tap ends. A second tap before the delay cancels it.
     */
    private Runnable longPressRunnable   = new Runnable() {
        @Override
        public void run() {
            if (longPressActive) {
                if (longPressListener != null) longPressListener.onLongPressStart(upX, upY);
            }
        }
    };
    /**
     * Clears longPressPending once tapDelay has passed, unless ACTION_UP, ACTION_CANCEL or a
     * larger move has already removed it.
     */
    private Runnable clearPendingRunnable = new Runnable() {
        @Override
        public void run() {
            if (longPressPending) longPressPending = false;
        }
    };

    public RecordSurfaceView(Context context) {
        super(context);
        init();
    }

    public RecordSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every branch ends by returning true, so this view keeps receiving all events of a
        // gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Marks a possible tap; the flag is dropped by the delayed runnable after 100 ms
                // or by a later event.
                longPressPending = true;
                postDelayed(clearPendingRunnable, tapDelay);
                // The indicator appears only when the camera lists FOCUS_MODE_AUTO among its focus
                // modes; a null camera or a null list shows nothing.
                if(CameraUtils.getCamera() != null){
                    List<String> focusModes = CameraUtils.getCamera().getParameters().getSupportedFocusModes();
                    if(focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)){
                        showFocusIndicator();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                longPressPending = false;
                removeCallbacks(clearPendingRunnable);

                // 如果是 “点击”
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    // tapHandled is set for the length of the toggle, and a swipe is dropped while
                    // it is set.
                    synchronized (lock) {
                        tapHandled = true;
                    }
                    toggleLongPress();
                    synchronized (lock) {
                        tapHandled = false;
                    }
                } else { // 如果是 “滑动”
                    synchronized (lock) {
                        if (tapHandled) {
                            // This break leaves the switch, so no swipe callback fires.
                            break;
                        }
                        handleSwipe(event);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moving beyond the slop on either axis drops the pending flag and its runnable.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    longPressPending = false;
                    removeCallbacks(clearPendingRunnable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                longPressPending = false;
                removeCallbacks(clearPendingRunnable);
                break;
        }
        return true;
    }

    /**
     * The first tap sets the state and posts the start callback after 200 ms; the next tap reports
     * the end at the up point, clears the state and removes a start callback that has not run yet,
     * so two taps within 200 ms report an end without a start.
     */
    private void toggleLongPress() {
        if (longPressActive) {
            if (longPressListener != null)
                longPressListener.onLongPressEnd(upX, upY);

            longPressActive = false;
            removeCallbacks(longPressRunnable);
        } else {
            longPressActive = true;
            postDelayed(longPressRunnable, longPressDelay);
        }
    }

    private void handleSwipe(MotionEvent event) {
        // A swipe needs its dominant axis to exceed 1.5 times the other: dx -90 and dy 40 give 90
        // > 60, a left swipe, while dx 50 and dy 60 pass neither test and are ignored.
        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY) * 1.5) {
            //X轴水平方向移动
            if (event.getX() - downX < 0) {
                if (gestureListener != null) {
                    gestureListener.onSwipeLeft();
                }
            } else {
                if (gestureListener != null) {
                    gestureListener.onSwipeRight();
                }
            }
        } else if (Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX) * 1.5) {
            //Y轴垂直方向移动
            if (event.getY() - downY < 0) {
                if (gestureListener != null) {
                    // The flag passed to the listener is true when the swipe began in the left
                    // half of the view's width.
                    if (downX < getWidth()/2){
                        gestureListener.onSwipeUp(true);
                    }else {
                        gestureListener.onSwipeUp(false);
                    }
                }
            } else {
                if (gestureListener != null) {
                    if (downX < getWidth()/2){
                        gestureListener.onSwipeDown(true);
                    }else {
                        gestureListener.onSwipeDown(false);
                    }
                }
            }
        }
    }

    private void showFocusIndicator() {
        // Only one indicator exists at a time: taps while the animation runs show nothing new,
        // since focusAnimator is cleared only when it ends.
        if (focusAnimator == null) {
            focusImage = new ImageView(getContext());
            focusImage.setImageResource(R.mipmap.ico_video_focusing);
            focusImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // measure(0, 0) passes UNSPECIFIED for both sides, giving the image's natural size so
            // it can be centred on the down point.
            focusImage.measure(0, 0);
            focusImage.setX(downX - focusImage.getMeasuredWidth() / 2);
            focusImage.setY(downY - focusImage.getMeasuredHeight() / 2);
            // The image is added to the parent ViewGroup and placed with this view's touch
            // coordinates.
            final ViewGroup parent = (ViewGroup)getParent();
            parent.addView(focusImage);

            focusAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
            focusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (focusImage != null) {
                        float value = (float) animation.getAnimatedValue();
                        // Scale rises from 1 to 1.5 over the first half of the 500 ms run and
                        // falls back to 1; values 0.25 and 0.75 both give 1.25.
                        if (value <= 0.5f) {
                            focusImage.setScaleX(1f + value);
                            focusImage.setScaleY(1f + value);
                        } else {
                            focusImage.setScaleX(2f - value);
                            focusImage.setScaleY(2f - value);
                        }
                    }
                }
            });

            focusAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the image and clearing focusAnimator lets the next ACTION_DOWN
                    // build a new indicator.
                    if(focusImage != null) {
                        parent.removeView(focusImage);
                        focusAnimator = null;
                    }
                }
            });

            focusAnimator.start();
        }
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setLongPressListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public interface GestureListener {
        void onSwipeRight();
        void onSwipeLeft();
        void onSwipeUp(boolean type);
        void onSwipeDown(boolean type);
    }

    public interface LongPressListener {
        void onLongPressStart(float x, float y);
        void onLongPressEnd(float x, float y);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
