// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: the swipe
// state keeper of a RecyclerView adapter that implements SwipeAdapterInterface.
package com.daimajia.swipe.implments;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {
    private final RecyclerView.Adapter mAdapter;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        super((SwipeAdapterInterface) adapter);
        mAdapter = adapter;
    }

    @Override
    protected void notifyDatasetChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
