/*
 * Converts dp to pixels and reads the screen width, both from the system display metrics rather
 * than an app Context.
 */
package com.fenrerix.shortvideo.utils;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dp(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 +
        // 0.5, cast to 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
