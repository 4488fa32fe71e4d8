/*
 * Forwards each global layout event to its `KeyboardResizer`. On the first pass it saves the
 * content height so `resizeContent` can restore it once the keyboard hides.
 */
package com.evratix.commonconfig.utils;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyboardResizer owner;

    LayoutListener(KeyboardResizer owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        //第一次显示的时候，根布局开启了全屏模式
        if (owner.firstLayout) {
            //保存原始的View的高度
            owner.originalHeight = owner.contentView.getHeight();
            //设置为非第一次显示
            owner.firstLayout = false;
        }
        owner.resizeContent();
    }
}
