// Stand-in for signing in with QQ, WeChat and Weibo, services that can't be reached from here: each
// platform answers at once, with the account that this device holds there.
package com.evratix.thinksnsplus.modules.third_platform;

import android.content.Context;
import android.provider.Settings;

public final class ThirdPlatformSignIn {

    public static final String QQ = "qq";
    public static final String WEIXIN = "weixin";
    public static final String WEIBO = "weibo";

    private ThirdPlatformSignIn() {
    }

    /**
     * The platform's access token for this device's account.
     */
    public static String getAccessToken(Context context, String provider) {
        // The token is the provider name, a hyphen, then ANDROID_ID, e.g. "qq-" followed by that
        // ID. The same device and provider always give the same token.
        return provider + "-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
