/*
 * Measures how many characters of a string fit in one line of a given pixel width.
 */
package com.evratix.common.utils;

import android.text.TextPaint;

public final class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * 一行 maxWidth 宽能放下的 text 的字数
     */
    public static int getLineMaxNumber(String text, TextPaint paint, int maxWidth) {
        // A null text or a non-positive width gives 0 without measuring.
        return text == null || maxWidth <= 0 ? 0 : paint.breakText(text, true, maxWidth, null);
    }
}
