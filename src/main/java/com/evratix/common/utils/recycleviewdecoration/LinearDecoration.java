/*
 * Gives every item of a list the same four fixed margins, which are set once in the constructor.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表每项四周的间距
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public LinearDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighboring items each add their own bottom and top, so the gap between two items is
        // bottom plus top; for example, 8 and 8 give 16.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
