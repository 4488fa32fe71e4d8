// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), whose X5 core is fetched from the
// maker's servers at run time: the system web view, as the SDK falls back to when no X5 core is
// loaded.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

/**
 * Extends the system web view here, while the SDK's WebView is a FrameLayout that wraps one.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null: no X5 core is loaded.
     */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }
}
