/*
 * Turns a pattern into coloured text. It splits the pattern at separator characters and colours
 * each piece by whether it lies between an opening and a closing separator. The separators are
 * dropped from the output, and the default pair is curly braces.
 */
package com.evratix.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字上色：分隔符（如 "[]"）括住的部分用 innerColor，其余用 outerColor，分隔符本身去掉。
 * 例：from("共[3]件").withSeparator("[]").innerColor(red).outerColor(gray).format()
 */
public final class ColorPhrase {

    private final CharSequence mPattern;
    private String mSeparator = "{}";
    private int mInnerColor;
    private int mOuterColor;

    private ColorPhrase(CharSequence pattern) {
        mPattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * 两个字符：开始和结束
     */
    public ColorPhrase withSeparator(String separator) {
        mSeparator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        mInnerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        mOuterColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only the first two characters count; a separator shorter than two characters throws.
        char start = mSeparator.charAt(0);
        char end = mSeparator.charAt(1);
        boolean inner = false;
        int from = 0;
        // Runs one step past the end so the last piece is appended. The end of the pattern closes
        // a piece even inside an unclosed separator.
        for (int i = 0; i <= mPattern.length(); i++) {
            char c = i < mPattern.length() ? mPattern.charAt(i) : 0;
            // For 共[3]件 with [] the pieces are 共 outer, 3 inner and 件 outer. An opening character
            // inside a piece, or a closing character outside one, stays as plain text.
            if (i == mPattern.length() || (!inner && c == start) || (inner && c == end)) {
                int spanStart = builder.length();
                builder.append(mPattern.subSequence(from, i));
                builder.setSpan(new ForegroundColorSpan(inner ? mInnerColor : mOuterColor), spanStart, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inner = !inner;
                from = i + 1;
            }
        }
        return builder;
    }
}
