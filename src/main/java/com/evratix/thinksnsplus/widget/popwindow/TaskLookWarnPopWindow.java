/*
 * Shows a centered text pop-up with a rule notice formatted with the integral unit set on the
 * builder. Tapping the notice closes the window.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.view.Gravity;

import com.evratix.baseproject.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * 任务规则提示，点击关闭
 */
public class TaskLookWarnPopWindow extends CustomPopupWindow {

    private TaskLookWarnPopWindow(Builder builder) {
        super(builder);
        // The click listener goes on the object that setTextContent returns, so a tap on the
        // notice text calls dismiss().
        setTextContent(mActivity.getString(R.string.task_look_warn, builder.integralUnit)).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends CustomPopupWindow.Builder<Builder> {
        private String integralUnit;

        public Builder integralUnit(String integralUnit) {
            this.integralUnit = integralUnit;
            return this;
        }

        @Override
        public TaskLookWarnPopWindow build() {
            return new TaskLookWarnPopWindow(this);
        }
    }
}
