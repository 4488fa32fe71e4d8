/*
 * Lays out a single row in code: an edit field that takes the leftover width and a padded send
 * button. It has setters for the hint, button text and length limit, and a send listener that
 * receives the trimmed input.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * 底部输入条：输入框与发送按钮，限长输入
 */
public class InputLimitView extends LinearLayout {

    private final EditText mEtContent;
    private final TextView mBtSend;

    public InputLimitView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.white);
        mEtContent = new EditText(context);
        // Width 0 with weight 1 lets the field take whatever width the button leaves.
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBtSend = new TextView(context);
        mBtSend.setPadding(30, 30, 30, 30);
        addView(mBtSend);
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    /**
     * 最多输入 maxSize 个字；showLimitSize 不用于本输入条的显示
     */
    public void setLimitMaxSize(int maxSize, int showLimitSize) {
        // This replaces any filters already set on the field.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
    }

    public String getSendButtonText() {
        return mBtSend.getText().toString();
    }

    public void setSendButtonText(String text) {
        mBtSend.setText(text);
    }

    public String getEtContentHint() {
        // String.valueOf turns a missing hint into the text "null".
        return String.valueOf(mEtContent.getHint());
    }

    public void setEtContentHint(String hint) {
        mEtContent.setHint(hint);
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        // The text is trimmed before the callback, so input of only spaces arrives as an empty
        // string; the field is not cleared here.
        mBtSend.setOnClickListener(v -> listener.onSendClick(v, mEtContent.getText().toString().trim()));
    }

    public interface OnSendClickListener {
        void onSendClick(View v, String text);
    }
}
