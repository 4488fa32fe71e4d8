/*
 * Shrinks the activity's content view while the soft keyboard is shown and restores it afterwards.
 * `assist` attaches a `LayoutListener`, which calls `resizeContent` on every layout pass.
 * `resizeContent` compares the visible window height with the root view height and sets the
 * content's layout height to match. The constructor reads child 0 of the content frame, so
 * `assist` needs the content view to be set first.
 */
package com.evratix.commonconfig.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardResizer {

    private Activity activity;
    View contentView;

    int originalHeight;
    boolean firstLayout = true;
    private FrameLayout.LayoutParams contentParams;
    private int prevVisibleHeight;
    private int statusBarHeight;

    public static void assist(Activity activity) {
        new KeyboardResizer(activity);
    }

    private KeyboardResizer(Activity activity) {
        Resources resources = activity.getResources();
        // The status bar height is added back to the shrunk height on KitKat and later.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        statusBarHeight = resources.getDimensionPixelSize(resourceId);

        this.activity = activity;
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }


    /**
     * 当键盘弹出隐藏的时候会 调整内容整体的大小
     */

    final void resizeContent() {

        int currentVisibleHeight = computeVisibleHeight();

        // Acting only on a change lets the layout pass triggered by `requestLayout` return without
        // resizing again.
        if (currentVisibleHeight != prevVisibleHeight) {

            int heightDifference = contentView.getRootView().getHeight() - currentVisibleHeight;
            int sceenHeight = contentView.getRootView().getHeight();

            // More than a quarter of the root hidden means the keyboard is up. For example, with
            // root 2000 and visible 1200 the difference is 800, which exceeds 500. On KitKat and
            // later with a status bar of 60, the height becomes 2000 - 800 + 60 = 1260.
            if (heightDifference > (sceenHeight / 4)) {
                // 键盘显示了
                //根据平台版本设置屏幕高度
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    //最新版的屏幕可视高度 除了statusBar和navbar的高度
                    //改变屏幕的高度参数
                    contentParams.height = sceenHeight - heightDifference + statusBarHeight;
                } else {
                    //改变屏幕的高度参数
                    contentParams.height = sceenHeight - heightDifference;
                }
            } else {
                // 键盘消失了
                //如果一开始开启了全屏模式的话
                contentParams.height = originalHeight;
            }
            contentView.requestLayout();
            prevVisibleHeight = currentVisibleHeight;
        }
    }

    /**
     * 计算全屏可用的高度
     *
     * @return 全屏可用高度
     */
    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible frame shrinks when the keyboard covers the window, so its height drops while
        // the root height stays the same.
        return r.bottom - r.top;
    }

}
