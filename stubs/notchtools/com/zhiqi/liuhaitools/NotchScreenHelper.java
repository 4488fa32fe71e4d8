// Stand-in for the notch screen helper (com.zhiqi.liuhaitools), a device helper: the screen has
// no notch, so full screen only hides the status bar.
package com.zhiqi.liuhaitools;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class NotchScreenHelper {
    private static final NotchScreenHelper INSTANCE = new NotchScreenHelper();

    public static NotchScreenHelper getInstance() {
        return INSTANCE;
    }

    public void setFullScreen(Window window, Activity activity) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
