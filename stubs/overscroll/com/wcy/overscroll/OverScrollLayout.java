// Stand-in for OverScrollLayout (com.wcy.overscroll), which no registry serves: a vertical layout
// whose content, pulled past its top or bottom edge, follows the finger at half speed and
// springs back when let go.
package com.wcy.overscroll;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class OverScrollLayout extends LinearLayout {
    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            View content = getChildAt(0);
            // past an edge: the content can't scroll further the way the finger moves
            mPulling = content != null && Math.abs(dy) > mTouchSlop && !content.canScrollVertically(dy > 0 ? -1 : 1);
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, (int) (-(ev.getY() - mDownY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                ObjectAnimator.ofInt(this, "scrollY", 0).setDuration(200).start();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
