/*
 * Gives every grid item the same fixed space to its right and below it. The last column and the
 * last row therefore also carry that trailing space.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格每项右边和下边的间距
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public GridDecoration(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0 for every item, including the first row and the first column.
        outRect.set(0, 0, mHorizontalSpace, mVerticalSpace);
    }
}
