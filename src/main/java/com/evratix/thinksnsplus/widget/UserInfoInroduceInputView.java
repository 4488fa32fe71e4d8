/*
 * Text input with a character cap and a live "typed/limit" counter under it. The constructor reads
 * the limit and hint from XML attributes and applies the limit as a LengthFilter. It also wires a
 * TextWatcher that updates the counter and forwards every change to an optional
 * ContentChangedListener.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * 带字数限制的输入框，下方显示 已输入/上限（attrs: limitSize, hintContent）
 */
public class UserInfoInroduceInputView extends LinearLayout {

    private final EditText mEtContent;
    private final TextView mTvLimit;
    private final int mLimitSize;
    private ContentChangedListener mContentChangedListener;

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserInfoInroduceInputView);
        // Without the limitSize attribute the cap is 50 characters.
        mLimitSize = a.getInt(R.styleable.UserInfoInroduceInputView_limitSize, 50);
        mEtContent = new EditText(context);
        mEtContent.setHint(a.getString(R.styleable.UserInfoInroduceInputView_hintContent));
        // Recycles the typed array right after the last attribute read, as TypedArray requires.
        a.recycle();
        // The filter also trims text set through setText, so the field never exceeds the cap.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLimitSize)});
        mTvLimit = new TextView(context);
        mTvLimit.setGravity(Gravity.END);
        addView(mEtContent);
        addView(mTvLimit);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "hello" with the default cap shows "5/50", and the listener, if
                // set, then gets the same text.
                mTvLimit.setText(s.length() + "/" + mLimitSize);
                if (mContentChangedListener != null) {
                    mContentChangedListener.contentChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the counter for the empty start, because the watcher fires only on a change.
        mTvLimit.setText("0/" + mLimitSize);
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public String getText() {
        return mEtContent.getText().toString();
    }

    public void setText(String text) {
        mEtContent.setText(text);
    }

    public void setContentChangedListener(ContentChangedListener listener) {
        mContentChangedListener = listener;
    }

    public interface ContentChangedListener {
        void contentChanged(CharSequence s);
    }
}
