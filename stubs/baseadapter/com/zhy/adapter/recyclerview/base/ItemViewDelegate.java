// Stand-in for com.zhy:base-rvadapter, which no registry serves: draws one kind of row of a
// MultiItemTypeAdapter; lastT is the item before this one (null for the first).
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts);
}
