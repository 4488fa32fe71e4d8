/*
 * Resolves color resources through AppApplication's context. It can run only after
 * AppApplication.onCreate has set that instance.
 */
package com.evratix.common.utils;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 当前皮肤的资源
 */
public final class SkinUtils {

    private SkinUtils() {
    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(AppApplication.getContext(), colorRes);
    }
}
