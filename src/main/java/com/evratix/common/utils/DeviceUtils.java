package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

/**
 * Facts about the device's screen, keyboard and storage.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The status bar's height in pixels, 0 where the system names none.
     */
    public static int getStatuBarHeight(Context context) {
        // getIdentifier gives 0 when the system has no such dimen, and the next line turns that
        // into a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A null view does nothing, because there is no window token to hide the keyboard from.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (view != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Free space of the external storage in MB.
     */
    public static long getSDCardAvailableSize() {
        // The space is measured on the primary external storage, whether or not it is a removable
        // card.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Whole MB, rounded down: 1.5 MB of free space gives 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /**
     * The part of the web view's content shown at its top, as large as the view.
     */
    public static Bitmap captureWebViewTop(Context context, WebView webView) {
        // createBitmap throws on a width or height of 0, so a view that is not yet laid out gives
        // a 1×1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(webView.getWidth(), 1), Math.max(webView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
