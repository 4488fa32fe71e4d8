/*
 * Switches a button into a disabled state that shows the loading string, then back again with the
 * text it had before.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.evratix.baseproject.R;

/**
 * 提交按钮：加载中不可点击并显示加载文字，结束后恢复
 */
public class LoadingButton extends AppCompatButton {

    private CharSequence mText;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleAnimation(boolean loading) {
        if (loading) {
            mText = getText();
            setText(R.string.loading);
        } else if (mText != null) {
            setText(mText);
        }
        setEnabled(!loading);
    }
}
