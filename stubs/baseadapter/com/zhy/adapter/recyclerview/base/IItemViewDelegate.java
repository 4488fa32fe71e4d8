// Stand-in for com.zhy:base-rvadapter, which no registry serves: a row delegate that also takes
// the payloads of a partial refresh (notifyItemChanged(position, payload)).
package com.zhy.adapter.recyclerview.base;

import java.util.List;

public interface IItemViewDelegate<T> extends ItemViewDelegate<T> {
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts, List<Object> payloads);
}
