/*
 * Text view with an optional icon drawn on its left at the drawable's own size.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 左侧带图标的文字
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStr(String text) {
        setText(text);
    }

    public void setIconRes(int resId) {
        // Sets only the left slot; 0 removes the icon, and the other three sides are always
        // cleared.
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
