/*
 * Renders user tags as text views inside a flow layout. Each constructor fixes one styling choice:
 * default styling, a custom text color and size, or the circular background. getView inflates a
 * fresh tag view per position and applies those choices.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UserTagAdapter extends TagAdapter<UserTagBean> {
    protected final LayoutInflater inflater;

    protected Context context;
    /**
     * 使用外圆背景
     */
    protected boolean useCircleBackground = false;

    /**
     * Color resource id; 0 means keep the layout's text color.
     */
    protected int textColorRes = 0;
    /**
     * 文字大小（sp）
     */
    protected int textSizeSp = 0;

    public UserTagAdapter(List<UserTagBean> datas, Context context) {
        super(datas);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public UserTagAdapter(List<UserTagBean> datas, Context context, int colorRes, int sizeSp) {
        super(datas);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.textColorRes = colorRes;
        this.textSizeSp = sizeSp;
    }

    public UserTagAdapter(List<UserTagBean> datas, Context context, boolean useCircleBackground) {
        super(datas);
        this.inflater = LayoutInflater.from(context);
        this.useCircleBackground = useCircleBackground;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, UserTagBean tagBean) {
        return createTagView(parent, position, tagBean);
    }

    public View createTagView(FlowLayout parent, int position, UserTagBean tagBean) {
        TextView view = (TextView) inflater.inflate(R.layout.item_userinfo_tags,
                parent, false);
        // The background is always replaced, so any background set in the layout item is never
        // shown.
        if (useCircleBackground) {
            view.setBackgroundResource(R.drawable.shape_default_radus_circle_gray);
        } else {
            view.setBackgroundResource(R.drawable.item_react_bg_gray);
        }
        view.setText(tagBean.getTagName());
        // Zero means unset for both values, so a colorRes of 0 or a sizeSp of 0 keeps the layout's
        // own color or size; for example, colorRes 0 with sizeSp 14 changes only the size, to 14
        // sp.
        if (textColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), textColorRes));
        }

        if (textSizeSp != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        return view;
    }
}
