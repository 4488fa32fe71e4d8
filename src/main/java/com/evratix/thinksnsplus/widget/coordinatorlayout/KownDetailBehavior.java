/*
 * Refresh-and-fade app bar behavior for the knowledge detail header, taking its listener through
 * its own interface type.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 知识详情页头部的下拉刷新与渐变
 */
public class KownDetailBehavior extends RefreshAppBarBehavior {

    public KownDetailBehavior(Context context, AttributeSet attrs) {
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
