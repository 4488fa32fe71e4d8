package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 我加入的圈子
 */
public class MineCircleView extends LinearLayout {

    public MineCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
