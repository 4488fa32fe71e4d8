/*
 * Sets per-item offsets in a grid so that every column gets the same total width. It splits the
 * horizontal space between each item's left and right side according to its column.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格项之间等宽的间距；includeEdge 时四周也留同样的间距
 */
public class CircleGridDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    private final boolean mIncludeEdge;

    public CircleGridDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any layout manager other than a grid counts as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Takes each item to span exactly one column.
        int column = position % spanCount;
        if (mIncludeEdge) {
            // With a space of 30 and 3 columns, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30. Every gap between neighbors is then 30, and the outer edges also get 30.
            outRect.left = mHorizontalSpace - column * mHorizontalSpace / spanCount;
            outRect.right = (column + 1) * mHorizontalSpace / spanCount;
            // Only the first row gets top space; every other row gets its gap from the bottom of
            // the row above.
            outRect.top = position < spanCount ? mVerticalSpace : 0;
            outRect.bottom = mVerticalSpace;
        } else {
            // The same example gives left 0, 10, 20 and right 20, 10, 0: gaps of 30 between items
            // and none at the outer edges.
            outRect.left = column * mHorizontalSpace / spanCount;
            outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
            // Every row except the first gets top space, and no row gets bottom space.
            outRect.top = position >= spanCount ? mVerticalSpace : 0;
        }
    }
}
