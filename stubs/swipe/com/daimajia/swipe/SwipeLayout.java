// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: a row whose
// top (last) child can be dragged left to show the child under it, and stays open or closed
// when let go past or short of half of that child's width.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private final int mTouchSlop;
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mStartTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(ShowMode showMode) {
        mShowMode = showMode;
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open() {
        open(true);
    }

    public void close() {
        close(true);
    }

    /**
     * @param notify false to only show the state (a recycled row), telling no listener
     */
    public void open(boolean notify) {
        // open(false) here tells no listener, while in AndroidSwipeLayout open(boolean) means
        // smooth and open(false) still notifies.
        if (notify && !mOpen) {
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                l.onStartOpen(this);
            }
        }
        // This jumps straight to the open place with no slide animation, unlike
        // AndroidSwipeLayout.
        place(-bottomWidth());
        boolean changed = !mOpen;
        mOpen = true;
        if (notify && changed) {
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                l.onOpen(this);
            }
        }
    }

    public void close(boolean notify) {
        // No onStartClose is sent, since this listener lacks AndroidSwipeLayout's onStartClose,
        // onUpdate and onHandRelease callbacks.
        place(0);
        boolean changed = mOpen;
        mOpen = false;
        if (notify && changed) {
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                l.onClose(this);
            }
        }
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void place(float translation) {
        if (getChildCount() < 2) {
            return;
        }
        surface().setTranslationX(translation);
        // LayDown: the bottom view stays; PullOut: it comes in with the surface
        getChildAt(0).setTranslationX(mShowMode == ShowMode.PullOut ? bottomWidth() + translation : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            // the bottom view sits at the right edge
            View b = getChildAt(0);
            b.layout(getWidth() - b.getMeasuredWidth(), b.getTop(), getWidth(), b.getBottom());
            place(mOpen ? -bottomWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mStartTranslation = mOpen ? -bottomWidth() : 0;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = getChildCount() > 1;
            if (mDragging) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 1) {
                    // Only leftward drags are followed, revealing a bottom view at the right edge,
                    // where AndroidSwipeLayout also supports other drag edges.
                    place(Math.max(-bottomWidth(), Math.min(0, mStartTranslation + ev.getX() - mDownX)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (getChildCount() > 1 && -surface().getTranslationX() > bottomWidth() / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
