package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

public class AsyncRecyclerview extends RecyclerView {
    public AsyncRecyclerview(Context context) {
        super(context);
        initScrollListener();
    }

    public AsyncRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public AsyncRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    private void initScrollListener()
    {
        addOnScrollListener(new ScrollListener());
    }

    /**
     * Pauses Glide's image loading while the list is dragged or flinging, and resumes it only once
     * scrolling is idle, so list items load no new images mid-scroll.
     */
    private class ScrollListener extends OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView rc, int state) {
            super.onScrollStateChanged(rc, state);
            switch (state) {
                case RecyclerView.SCROLL_STATE_IDLE: // 停止滚动
                    // getContext() is checked before each call, so no Glide call is made when the
                    // context is null.
                    if (getContext() != null)
                        Glide.with(getContext()).resumeRequests(); //重新加载图片
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: // 拖动滚动
                case RecyclerView.SCROLL_STATE_SETTLING: // 自由滚动
                    if (getContext() != null)
                        Glide.with(getContext()).pauseRequests(); //停止加载图片
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView rc, int x, int y) {
            super.onScrolled(rc, x, y);
        }
    }
}
