/*
 * Refresh-and-fade app bar behavior for the chapter detail header, taking its listener through its
 * own interface type.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 章节详情页头部的下拉刷新与渐变
 */
public class ChapterDetailBehavior extends RefreshAppBarBehavior {

    public ChapterDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores into the shared parent field that every callback reads; null stops the callbacks.
     */
    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    public interface onRefreshChangeListener extends RefreshListener {
    }
}
