/*
 * AppBarLayout behavior that turns an extra downward drag on a fully expanded header into
 * pull-to-refresh and reports the collapse fraction with blended colours. During a touch drag the
 * pull distance adds up in mPull and is checked when the nested scroll stops. mRefreshing blocks
 * new pulls until stopRefreshing is called.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 详情页头部的 AppBarLayout 行为：展开时继续下拉超过阈值松手即刷新；
 * 折叠过程中按比例回调标题文字、背景与图标的颜色
 */
public abstract class RefreshAppBarBehavior extends AppBarLayout.Behavior {

    /**
     * Threshold, in pixels, of unconsumed downward scroll.
     */
    private static final int REFRESH_DISTANCE = 150;
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    protected RefreshListener mListener;
    private int mPull;
    private boolean mRefreshing;
    private boolean mOffsetListened;

    public RefreshAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // onLayoutChild runs on every layout, so this flag keeps only one offset listener
        // attached.
        if (!mOffsetListened) {
            mOffsetListened = true;
            abl.addOnOffsetChangedListener((appBarLayout, offset) -> {
                int range = appBarLayout.getTotalScrollRange();
                // Example: range 300 and offset -150 give 0.5; fully expanded gives 0, and a range
                // of 0 gives 0 instead of dividing by zero.
                float alpha = range == 0 ? 0 : -offset / (float) range;
                if (mListener != null) {
                    // As the header collapses, the text and icon go from white to black and the
                    // background from transparent to white.
                    mListener.alphaChange(alpha, (int) mEvaluator.evaluate(alpha, Color.WHITE, Color.BLACK),
                            (int) mEvaluator.evaluate(alpha, Color.TRANSPARENT, Color.WHITE),
                            (int) mEvaluator.evaluate(alpha, Color.WHITE, Color.BLACK));
                }
            });
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // A negative unconsumed dy is a downward pull the app bar could not absorb; flings are
        // ignored because they are not TYPE_TOUCH.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && !mRefreshing) {
            mPull -= dyUnconsumed;
            // Fires only on the step that crosses the threshold: 140 plus a pull of 20 gives 160
            // and fires, and the next 20 makes 180 and does not.
            if (mPull >= REFRESH_DISTANCE && mPull + dyUnconsumed < REFRESH_DISTANCE && mListener != null) {
                mListener.onRefreshShow();
            }
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        if (mPull >= REFRESH_DISTANCE && !mRefreshing && mListener != null) {
            mRefreshing = true;
            mListener.doRefresh();
        }
        // Resets after every gesture, so pulls do not add up across gestures.
        mPull = 0;
    }

    /**
     * Callers must call this when refreshing ends, or mRefreshing stays true and later pulls are
     * ignored.
     */
    public void stopRefreshing() {
        mRefreshing = false;
        if (mListener != null) {
            mListener.stopRefresh();
        }
    }

    public interface RefreshListener {
        void onRefreshShow();

        void doRefresh();

        void stopRefresh();

        /**
         * @param alpha 折叠比例 0~1
         */
        void alphaChange(float alpha, int textColor, int backgroundColor, int iconColor);
    }
}
