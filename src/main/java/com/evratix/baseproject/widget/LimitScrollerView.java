/*
 * startScroll shows the first item at once. A posted Runnable then swaps the single child for the
 * next item each interval and reposts itself, and cancel removes the pending post.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 每次显示适配器的一项，每隔 3 秒轮换到下一项
 */
public class LimitScrollerView extends FrameLayout {

    private static final long INTERVAL = 3000;
    private LimitScrollAdapter mAdapter;
    private int mPosition;
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            removeAllViews();
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count == 0) {
                return;
            }
            // Wraps modulo the current count: with 3 items, positions 0, 1, 2, 3 show items 0, 1,
            // 2, 0.
            View view = mAdapter.getView(mPosition++ % count);
            if (view != null) {
                addView(view);
            }
            // With one item the view stays static, and no further ticks are posted.
            if (count > 1) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        mAdapter = adapter;
    }

    /** 从第一项开始轮换 */
    public void startScroll() {
        // Cancelling first keeps a second startScroll from running two timers.
        cancel();
        mPosition = 0;
        mScroll.run();
    }

    public void cancel() {
        removeCallbacks(mScroll);
    }

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int position);
    }
}
