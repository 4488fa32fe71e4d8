/*
 * Shows a clear icon at the right end of an edit text whenever it holds text, and empties the
 * field when a touch is released over that icon. Each text change sets the compound drawables
 * again, keeping the current left drawable and adding or removing the icon on the right.
 */
package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evratix.baseproject.R;

/**
 * 有内容时右侧显示删除按钮，点击清空内容
 */
public class DeleteEditText extends AppCompatEditText {

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        showDelete(false);
    }

    private void showDelete(boolean show) {
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, show ? ContextCompat.getDrawable(getContext(), R.mipmap.ico_edit_delete) : null, null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        showDelete(text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the drawable's width, so an x beyond the width minus that
        // value falls on the icon. Such a release is consumed after the field is cleared.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
