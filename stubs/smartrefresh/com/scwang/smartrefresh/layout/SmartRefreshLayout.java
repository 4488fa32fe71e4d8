// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a layout
// whose content, pulled down at its top (or up at its end) past a threshold and let go, starts a
// refresh (or a load of more) until the owner finishes it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final float mThreshold;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * Starts a refresh as if the content had been pulled down; false when one can't start now.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // This stub calls onRefresh at once and shows no header, while SmartRefreshLayout animates
        // its header open before calling the listener.
        start(RefreshState.Refreshing);
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            // The state drops back at once with nothing to close, where SmartRefreshLayout
            // animates its header shut.
            mState = RefreshState.None;
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        return this;
    }

    private void start(RefreshState state) {
        mState = state;
        if (state == RefreshState.Refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else if (state == RefreshState.Loading && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private View content() {
        return getChildAt(0);
    }

    /**
     * Begins a pull when the content can't scroll further the way the finger moves.
     */
    private boolean startPull(float dy) {
        View content = content();
        if (mState != RefreshState.None || content == null) {
            return false;
        }
        if (mEnableRefresh && dy > mTouchSlop && !content.canScrollVertically(-1)) {
            mState = RefreshState.PullDownToRefresh;
        } else if (mEnableLoadMore && dy < -mTouchSlop && !content.canScrollVertically(1)) {
            mState = RefreshState.PullUpToLoad;
        }
        return mState != RefreshState.None;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.None) {
                    startPull(dy);
                }
                if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
                    float offset = mState == RefreshState.PullDownToRefresh ? Math.max(dy, 0) : Math.min(dy, 0);
                    // Only the content moves, by half the drag, and no header or footer is drawn,
                    // unlike SmartRefreshLayout, which shows its header while pulling.
                    content().setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RefreshState pulled = mState;
                boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy / 2) >= mThreshold;
                if (pulled == RefreshState.PullDownToRefresh || pulled == RefreshState.PullUpToLoad) {
                    content().setTranslationY(0);
                    mState = RefreshState.None;
                    if (far) {
                        start(pulled == RefreshState.PullDownToRefresh ? RefreshState.Refreshing : RefreshState.Loading);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
