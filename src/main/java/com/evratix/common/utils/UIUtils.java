/*
 * View helpers: drawables with their bounds set for compound use and optionally tinted, resource
 * ids looked up by name in the app's package, and a global double-click guard that keeps the last
 * click time in a static field.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class UIUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Shared by every caller on the elapsed-realtime clock, and 0 until the first call.
     */
    private static long sLastClickTime;

    private UIUtils() {
    }

    /**
     * 按原大小设好边界的图标，用于 compound drawable
     */
    public static Drawable getCompoundDrawables(Context context, @DrawableRes int resImg) {
        // A color of 0 means no tint.
        return getCompoundDrawables(context, resImg, 0);
    }

    /**
     * 同上，color 不为 0 时着色；resImg 为 0 时为 null
     */
    public static Drawable getCompoundDrawables(Context context, @DrawableRes int resImg, @ColorInt int color) {
        if (resImg == 0) {
            return null;
        }
        // mutate() gives this drawable its own state, so its bounds and tint don't change other
        // drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, resImg).mutate();
        // Compound drawables draw only within their bounds, so the intrinsic size is applied here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (color != 0) {
            // The returned wrapper replaces the original and is the one that carries the tint.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    /**
     * 按名字找资源 id，找不到为 0
     */
    public static int getResourceByName(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 距上次点击不足 500ms 时为 true
     */
    public static boolean isFastClick() {
        // elapsedRealtime is monotonic, so changes to the wall clock can't distort the interval.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClickTime < FAST_CLICK_INTERVAL;
        // The time updates on every call, even a fast one, so taps 300 ms apart return true after
        // the first tap.
        sLastClickTime = now;
        return fast;
    }
}
