/*
 * Builds a centered pop-up on a white background: a description text sits above a row of two
 * equal-width buttons, cancel on the left and agree on the right. A caller gets a Builder from
 * builder(), sets the text and a click listener, and calls build(). The private constructor then
 * lays out all views once and sends each button tap to the listener. Neither button handler
 * dismisses the window itself.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * 购买须知弹窗：显示须知，左侧按钮取消，右侧按钮同意
 */
public class PayReadingPopWindow extends CustomPopupWindow {

    private PayReadingPopWindow(Builder builder) {
        super(builder);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(R.color.white);
        TextView des = new TextView(mActivity);
        des.setText(builder.desStr);
        content.addView(des);
        // A LinearLayout is horizontal by default, so the two buttons sit side by side in this
        // row.
        LinearLayout buttons = new LinearLayout(mActivity);
        TextView left = button(buttons, R.string.pay_reading_cancel);
        TextView right = button(buttons, R.string.pay_reading_agree);
        content.addView(buttons);
        // The listener is read from the builder at tap time, so one must be set before either
        // button is tapped.
        left.setOnClickListener(v -> builder.listener.onLeftClicked());
        right.setOnClickListener(v -> builder.listener.onRightClicked());
        setContentView(content);
    }

    private TextView button(LinearLayout parent, int text) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 40, 0, 40);
        // Width 0 with weight 1 splits the row evenly between the buttons. The 40 vertical padding
        // is in raw pixels, not dp.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface CenterPopWindowItemClickListener {
        void onRightClicked();

        void onLeftClicked();
    }

    /**
     * Both fields stay null until they are set. build() passes the builder itself to the
     * constructor, which reads the text once and the listener on each tap.
     */
    public static class Builder extends CustomPopupWindow.Builder<Builder> {
        private String desStr;
        private CenterPopWindowItemClickListener listener;

        public Builder desStr(String desStr) {
            this.desStr = desStr;
            return this;
        }

        public Builder buildCenterPopWindowItemClickListener(CenterPopWindowItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public PayReadingPopWindow build() {
            return new PayReadingPopWindow(this);
        }
    }
}
