/*
 * Binds each HomeTopClassifyBean to a RecyclerView row through the CommonAdapter base by setting
 * the row's name text and icon resource.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.HomeTopClassifyBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @Describe 首页分类频道
 */
public class HomeTopClassifyAdapter extends CommonAdapter<HomeTopClassifyBean> {

    public HomeTopClassifyAdapter(Context context, int layoutId, List<HomeTopClassifyBean> strings) {
        super(context, layoutId, strings);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTopClassifyBean s, int position) {

        // convert forwards to convertClassify, so a subclass can change the binding by overriding
        // that method alone.
        convertClassify(holder, s, position);
    }

    /**
     * Expects the row layout to contain tv_name and iv_icon, and the bean's icon value to be a
     * drawable resource id.
     */
    protected void convertClassify(ViewHolder holder, HomeTopClassifyBean homeTopClassifyBean, int position) {
        holder.getTextView(R.id.tv_name).setText(homeTopClassifyBean.getName());
        holder.setImageResource(com.evratix.thinksnsplus.R.id.iv_icon, homeTopClassifyBean.getIconRes());
    }
}
