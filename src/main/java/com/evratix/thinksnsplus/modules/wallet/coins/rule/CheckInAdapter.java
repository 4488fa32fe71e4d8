/*
 * Renders one row per reward day, labels each row by its position and marks the first mSignDay
 * rows as already signed.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 签到奖励表：已连续签到的天数标为已签
 */
public class CheckInAdapter extends CommonAdapter<CheckInBean.CheckInListBean> {

    /**
     * Zero until setSignDay is called, so no row is marked before then.
     */
    private int mSignDay;

    public CheckInAdapter(Context context, List<CheckInBean.CheckInListBean> datas) {
        super(context, R.layout.item_check_in, datas);
    }

    /**
     * Does not redraw the list; rows pick up the new value the next time they are bound.
     */
    public void setSignDay(int signDay) {
        mSignDay = signDay;
    }

    @Override
    protected void convert(ViewHolder holder, CheckInBean.CheckInListBean day, int position) {
        // The day label comes from the position, not the bean: row 0 reads as day 1.
        holder.setText(R.id.tv_day, mContext.getString(R.string.checkin_day, position + 1));
        holder.setText(R.id.tv_score, "+" + day.getScore());
        // With mSignDay 3, rows 0 to 2 are selected and row 3 onward are not.
        holder.getView(R.id.tv_score).setSelected(position < mSignDay);
    }
}
