/*
 * Thin wrappers over android.util.Log at the debug, info and error levels. The one-argument forms
 * log under the fixed tag "LogUtils".
 */
package com.evratix.common.utils.log;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Info has only the tagged form.
     */
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
