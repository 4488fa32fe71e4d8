/*
 * Builds a horizontal settings row from two text views made in code and filled from the leftText,
 * leftImage, rightText and rightImage XML attributes. The left view takes all spare width, which
 * pushes the right view to the row's end. The left image sits before its text, and the right image
 * follows its text. After inflation, the setters and getters reach the two views directly.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * 设置项样式的按钮：左侧图标与文字，右侧文字与箭头（attrs: leftImage, leftText, rightText, rightImage）
 */
public class CombinationButton extends LinearLayout {

    private final TextView mTvLeft;
    private final TextView mTvRight;

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        mTvLeft = new TextView(context);
        mTvLeft.setText(a.getString(R.styleable.CombinationButton_leftText));
        // A missing attribute yields 0, which leaves that side without a drawable.
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(a.getResourceId(R.styleable.CombinationButton_leftImage, 0), 0, 0, 0);
        addView(mTvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvRight = new TextView(context);
        mTvRight.setText(a.getString(R.styleable.CombinationButton_rightText));
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, a.getResourceId(R.styleable.CombinationButton_rightImage, 0), 0);
        addView(mTvRight);
        // Recycled only after both views have read their values, because the array can't be read
        // once it is returned.
        a.recycle();
    }

    public void setLeftText(String text) {
        mTvLeft.setText(text);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public TextView getCombinedButtonLeftText() {
        return mTvLeft;
    }

    public TextView getCombinedButtonRightTextView() {
        return mTvRight;
    }

    public void setLeftTextSize(float sp) {
        mTvLeft.setTextSize(sp);
    }

    public void setRightTextSize(int sp) {
        mTvRight.setTextSize(sp);
    }
}
