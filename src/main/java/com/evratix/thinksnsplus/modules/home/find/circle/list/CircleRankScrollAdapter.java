/*
 * Feeds a LimitScrollerView with one row per circle rank entry. setData copies the list in,
 * getCount reports its size, and getView inflates a new row for a given index. That row shows the
 * circle logo and a highlighted name-and-rank line, and tapping the name or the logo opens the
 * circle's detail screen. Rows are never reused: each getView call inflates a fresh view and
 * subscribes fresh click streams.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleRankScrollAdapter implements LimitScrollerView.LimitScrollAdapter{

    private Context context;
    /**
     * Owned by the adapter. setData copies into it, so later changes to the caller's list are not
     * seen until setData runs again.
     */
    private List<CircleRankListBean> data = new ArrayList<>();
    private String title;

    public CircleRankScrollAdapter(Context context, String title) {
        this.context = context;
        this.title = title;
    }
    /**
     * A null argument makes addAll throw after the old rows are already cleared.
     */
    public void setData(List<CircleRankListBean> data){
        this.data.clear();
        this.data.addAll(data);
    }
    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public View getView(int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_limit_mycircle_scroller_item, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_head);
        TextView name = (TextView) view.findViewById(com.evratix.thinksnsplus.R.id.tv_name);

        // i must lie in 0..getCount()-1, otherwise the list lookup throws.
        final CircleRankListBean myCircle = data.get(i);
        // The row view carries its bean as a tag, so code holding only the view can find the
        // entry.
        view.setTag(myCircle);

        // A missing logo is passed as an empty URL instead of null. The same icon-size dimension
        // is given twice, for width and height.
        ImageUtils.loadRoundImageDefault(imageView, myCircle.getTopic().getLogo()==null?"":myCircle.getTopic().getLogo().getUrl(), context.getResources().getDimensionPixelSize(R.dimen.spacing_tiny), context.getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size), context.getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size));
        StringBuilder  textSt = new StringBuilder();
        // A null topic name would throw at the length check below. For example "ABCDEFGH" becomes
        // "ABCDEF...", while names of six characters or fewer stay as they are.
        String topicName = myCircle.getTopic().getName();

        // Long circle names are cut to six characters
        if (topicName.length() > 6)
            topicName = topicName.substring(0, 6) + "...";

        // For name "Photo" and rank 3 this builds "<Photo>周榜排名<3>名" before formatHighlightText
        // turns it into display text.
        textSt.append("<")
                .append(topicName)
                .append(">")
                .append("周榜排名")
                .append("<")
                .append(myCircle.getRank())
                .append(">")
                .append("名");
        name.setText(FindFragment.formatHighlightText(textSt.toString()));

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens the detail screen once.
        RxView.clicks(name)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    CircleDetailActivity.startCircleDetailActivity(context, myCircle.getTopic().getId());

                });
        // The logo opens the same circle as the name, using the id from this row's bean.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    CircleDetailActivity.startCircleDetailActivity(context, myCircle.getTopic().getId());
                });

        return view;
    }
}
