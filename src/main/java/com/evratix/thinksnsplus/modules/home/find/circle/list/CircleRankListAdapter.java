/*
 * Binds each circle rank entry to one list row. The untyped convert casts the item to
 * CircleRankListBean and hands it to bindItem, which fills in the rank, circle name and total,
 * loads the logo and opens the circle's detail screen on a tap. Logo requests use one square pixel
 * size, read from resources in the constructor and reused for every row.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.content.Context;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleRankListAdapter extends CommonAdapter {


    /**
     * Square edge in pixels for logo requests, read once so that binding a row never touches
     * resources.
     */
    private int logoSize;

    CircleRankListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        logoSize = context.getResources().getDimensionPixelOffset(R.dimen.circle_rank_list_item_logo_size);
    }

    protected void convertItem(final ViewHolder holder, final CircleRankListBean rankListBean, int position) {
        bindItem(holder,rankListBean,position);
    }

    private void bindItem(ViewHolder holder, final CircleRankListBean rankListBean, int position) {
        // Prefixing an empty string turns the rank into a String, so the text-setting overload is
        // the one that runs.
        holder.setText(R.id.tv_rank, "" + rankListBean.getRank());
        holder.setText(com.evratix.thinksnsplus.R.id.tv_name, rankListBean.getTopic().getName() );
        holder.setText(R.id.tv_gold, rankListBean.getTotal());
        // With no logo, an empty path still runs the view through the default loader instead of
        // leaving it untouched.
        if (rankListBean.getTopic().getLogo() != null) {
            com.bumptech.glide.load.model.GlideUrl imageRequest = ImageUtils.getImageResizeGlideUrl(rankListBean.getTopic().getLogo().getVendor(), rankListBean.getTopic().getLogo().getUrl(), logoSize, logoSize, 100);
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_head), imageRequest);
        } else {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_head), "");
        }
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the detail screen once.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(holder.getConvertView().getContext(), rankListBean.getTopic().getId()));

    }

    /**
     * CommonAdapter calls this for each row; the cast assumes every element of datas is a
     * CircleRankListBean.
     */
    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {
        convertItem(viewHolder, (CircleRankListBean) item, position);
    }

}
