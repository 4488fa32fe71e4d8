/*
 * After each layout, cuts text that runs past maxLines and appends an ellipsis. Spans on the kept
 * part are preserved.
 */
package com.evratix.baseproject.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

/**
 * 带样式的文字超出 maxLines 时截断并以 … 结尾，保留样式
 */
public class SpanTextViewWithEllipsize extends AppCompatTextView {

    public SpanTextViewWithEllipsize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        int maxLines = getMaxLines();
        if (layout != null && layout.getLineCount() >= maxLines && layout.getLineEnd(maxLines - 1) < getText().length()) {
            // Two characters are dropped before the end of the last allowed line to make room for
            // the ellipsis. For example, if that line ends at 40, characters 0 to 37 are kept and
            // then the ellipsis is added.
            int end = Math.max(0, layout.getLineEnd(maxLines - 1) - 2);
            setText(new SpannableStringBuilder(getText().subSequence(0, end)).append("…"));
        }
    }
}
