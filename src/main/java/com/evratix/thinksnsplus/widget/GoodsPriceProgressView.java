/*
 * Vertical layout built in code, holding a horizontal progress bar, then the current price text,
 * then the deductible gold text.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 金币抵扣进度：进度条，下面是现价与可抵扣的金币
 */
public class GoodsPriceProgressView extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTvPrice;
    private final TextView mTvFloatPrice;

    public GoodsPriceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The progressBarStyleHorizontal style attribute turns the default spinner into a bar that
        // shows a value.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mProgressBar);
        mTvPrice = new TextView(context);
        addView(mTvPrice);
        mTvFloatPrice = new TextView(context);
        addView(mTvFloatPrice);
    }

    /**
     * @param progress 0~100
     */
    public void setProgress(int progress, String price, String floatPrice) {
        // With the default maximum of 100 the value reads as a percentage, and ProgressBar clamps
        // values outside that range.
        mProgressBar.setProgress(progress);
        mTvPrice.setText(price);
        mTvFloatPrice.setText(floatPrice);
    }
}
