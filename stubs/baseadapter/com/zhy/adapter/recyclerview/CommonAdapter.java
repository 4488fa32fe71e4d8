// Stand-in for com.zhy:base-rvadapter, which no registry serves: an adapter with one row layout.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.IItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new IItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mLayoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts) {
                CommonAdapter.this.convert(holder, t, position);
            }

            @Override
            public void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts, List<Object> payloads) {
                CommonAdapter.this.convert(holder, t, position, payloads);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * A partial refresh; rebinds the whole row unless overridden.
     */
    public void convert(ViewHolder holder, T t, int position, List<Object> payloads) {
        convert(holder, t, position);
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }
}
