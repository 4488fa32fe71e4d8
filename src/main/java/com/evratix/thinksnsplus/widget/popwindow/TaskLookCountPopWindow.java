/*
 * Shows a centered text pop-up with the coins earned and, if a like count was supplied, that count
 * on a line above it. The constructor formats the text once from string resources, using the
 * counts set on the Builder.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.view.Gravity;

import com.evratix.baseproject.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * 任务详情：被赞次数（设置了才显示）与获得的金币数
 */
public class TaskLookCountPopWindow extends CustomPopupWindow {

    private TaskLookCountPopWindow(Builder builder) {
        super(builder);
        String text = mActivity.getString(R.string.task_look_coins_count, builder.coinsCount);
        // A negative likeCount, which is the default of -1, leaves the like line out. Any value of
        // 0 or more adds it: likeCount 3 gives the like line, a newline, then the coins line.
        if (builder.likeCount >= 0) {
            text = mActivity.getString(R.string.task_look_like_count, builder.likeCount) + "\n" + text;
        }
        setTextContent(text);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends CustomPopupWindow.Builder<Builder> {
        private int likeCount = -1;
        private int coinsCount;

        public Builder likeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder coinsCount(int coinsCount) {
            this.coinsCount = coinsCount;
            return this;
        }

        @Override
        public TaskLookCountPopWindow build() {
            return new TaskLookCountPopWindow(this);
        }
    }
}
