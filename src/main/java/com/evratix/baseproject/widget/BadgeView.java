package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A red dot, or a count in a red circle, for new things on a tab or entry. A count of 0 hides it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // ARGB values, fully opaque.
        background.setColor(0xFFF4504D);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        // Size in sp, the default unit of setTextSize.
        setTextSize(10);
    }

    /**
     * Shows the count, as "99+" above 99.
     */
    public void setBadgeCount(int count) {
        // For example, 5 shows "5" and 120 shows "99+". A negative count hides the badge, like 0.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
