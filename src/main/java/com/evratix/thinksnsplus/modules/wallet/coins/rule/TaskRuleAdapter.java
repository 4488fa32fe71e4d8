/*
 * Binds each task to a row showing its name and a description built from its increment, the
 * currency name fixed at construction and its daily maximum. Clicks on the warning icon in any row
 * go to the single listener.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ZhiyiTaskBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 赚金币的任务：每完成一次得几个金币，每天最多几次
 */
public class TaskRuleAdapter extends CommonAdapter<ZhiyiTaskBean> {

    private final String mGoldName;
    /**
     * Null until setWarnClickListener is called; a warning-icon click before then throws
     * NullPointerException.
     */
    private WarnClickListener mWarnClickListener;

    public TaskRuleAdapter(Context context, int layoutId, List<ZhiyiTaskBean> datas, String goldName) {
        super(context, layoutId, datas);
        mGoldName = goldName;
    }

    public void setWarnClickListener(WarnClickListener warnClickListener) {
        mWarnClickListener = warnClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, ZhiyiTaskBean task, int position) {
        holder.setText(R.id.tv_task_name, task.getName());
        // The argument order must match task_rule_desc: increment, then currency name, then
        // maximum.
        holder.setText(R.id.tv_task_desc, mContext.getString(R.string.task_rule_desc, task.getHow_increment(), mGoldName, task.getMax()));
        // The lambda reads the field at click time, so a listener set after binding still applies.
        holder.setOnClickListener(R.id.iv_warn, v -> mWarnClickListener.warnClick());
    }

    /**
     * 点了任务旁的提示
     */
    public interface WarnClickListener {

        void warnClick();
    }
}
