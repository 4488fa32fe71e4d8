/*
 * Row that rebuilds its children on each setCircles call, with one rounded logo image per circle.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

/**
 * 我加入的圈子：一排圈子头像
 */
public class MineCircleView extends LinearLayout {

    public MineCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param circles 为 null 时清空
     */
    public void setCircles(List<CircleListBean> circles) {
        // Removes the old logos first, so repeated calls do not stack.
        removeAllViews();
        if (circles == null) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.mine_circle_logo_size);
        for (CircleListBean circle : circles) {
            ImageView logo = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Each logo is a square of the dimension size with a left gap of a quarter of it, so
            // 40 px gives a 10 px gap and a 10 px corner radius.
            params.leftMargin = size / 4;
            addView(logo, params);
            // A circle without a logo passes an empty address instead of calling getUrl on null.
            ImageUtils.loadRoundImageDefault(logo, circle.getLogo() == null ? "" : circle.getLogo().getUrl(), size / 4, size, size);
        }
    }
}
