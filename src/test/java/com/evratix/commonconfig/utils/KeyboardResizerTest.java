package com.evratix.commonconfig.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A screen under a see-through status bar (VIP) shrinks its content while the keyboard covers
 * more than a quarter of the window, and gets its first height back when the keyboard hides.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardResizerTest {

    @Test
    public void contentFollowsTheKeyboard() {
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        // Resizing is only checked on a window with a translucent status bar, so this flag is
        // asserted first.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int first = content.getHeight();
        int root = content.getRootView().getHeight();
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // the window's visible frame is the display's, so a smaller display stands for the keyboard
        ShadowDisplay display = Shadows.shadowOf(ShadowDisplay.getDefaultDisplay());
        // Halving the display height makes the visible part cover half the window, more than a
        // quarter.
        display.setHeight(root / 2);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // The new height is the visible height plus the status bar: for a root of 800 and a status
        // bar of 24, 400 + 24 = 424.
        assertEquals(root / 2 + statusBar, content.getLayoutParams().height);

        display.setHeight(root);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // With the full height back, the content returns to the height measured before any resize.
        assertEquals(first, content.getLayoutParams().height);
    }
}
