/*
 * Formats a second count as two-digit minutes and seconds. Minutes never wrap into hours, so 3725
 * gives 62:05.
 */
package com.fenrerix.shortvideo.utils;

import java.util.Locale;

public class TimeUtils2 {

    /**
     * 秒数显示为 分:秒，如 75 为 01:15
     */
    public static String formatTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
