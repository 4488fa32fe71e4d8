/*
 * Builds a bottom action sheet as a vertical list of text rows: an optional grey description, up
 * to seven option rows, then a bottom row. The builder collects texts and click listeners into
 * fixed arrays by slot. build() turns them into a view through content(), and the popup installs
 * that view as its content. Rows whose text is null or empty are dropped, so unused slots leave no
 * gap. The root's line colour shows between rows through their top margins.
 */
package com.evratix.baseproject.widget.popwindow;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * 底部操作弹窗：可选的说明文字、最多 7 个选项与底部按钮；文字为空的选项不显示
 */
public class ActionPopupWindow extends CustomPopupWindow {

    private ActionPopupWindow(Builder builder) {
        super(builder);
        // content() creates every view with the activity given to with(), so that call has to come
        // before build().
        setContentView(builder.content());
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public static class Builder extends CustomPopupWindow.Builder<Builder> {
        /**
         * Slot i holds the text of option i+1. A text and its listener share the same index.
         */
        private final String[] mItems = new String[7];
        private final ItemClickListener[] mListeners = new ItemClickListener[7];
        private String mDes;
        private String mBottom;
        private ItemClickListener mBottomListener;

        /**
         * Called only by the numbered setters, with indexes 0 to 6; setting a slot again replaces
         * its earlier value.
         */
        private Builder item(int i, String str) {
            mItems[i] = str;
            return this;
        }

        private Builder listener(int i, ItemClickListener listener) {
            mListeners[i] = listener;
            return this;
        }

        public Builder item1Str(String str) { return item(0, str); }

        public Builder item2Str(String str) { return item(1, str); }

        public Builder item3Str(String str) { return item(2, str); }

        public Builder item4Str(String str) { return item(3, str); }

        public Builder item5Str(String str) { return item(4, str); }

        public Builder item6Str(String str) { return item(5, str); }

        public Builder item7Str(String str) { return item(6, str); }

        public Builder item1ClickListener(ItemClickListener l) { return listener(0, l); }

        public Builder item2ClickListener(ItemClickListener l) { return listener(1, l); }

        public Builder item3ClickListener(ItemClickListener l) { return listener(2, l); }

        public Builder item4ClickListener(ItemClickListener l) { return listener(3, l); }

        public Builder item5ClickListener(ItemClickListener l) { return listener(4, l); }

        public Builder item6ClickListener(ItemClickListener l) { return listener(5, l); }

        public Builder item7ClickListener(ItemClickListener l) { return listener(6, l); }

        public Builder desStr(String str) {
            mDes = str;
            return this;
        }

        public Builder bottomStr(String str) {
            mBottom = str;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener l) {
            mBottomListener = l;
            return this;
        }

        @Override
        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }

        private View content() {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(ContextCompat.getColor(activity, R.color.general_for_line));
            // The description has no listener and its own colour. Like every row, it is left out
            // when its text is empty.
            addItem(root, mDes, null, R.color.normal_for_assist_text);
            // Slots are walked in order. For example, with only item1Str and item3Str set, two
            // rows appear, item1 above item3, with nothing between them.
            for (int i = 0; i < mItems.length; i++) {
                addItem(root, mItems[i], mListeners[i], R.color.important_for_content);
            }
            addItem(root, mBottom, mBottomListener, R.color.important_for_content);
            return root;
        }

        private void addItem(LinearLayout root, String str, ItemClickListener listener, int color) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            TextView item = new TextView(activity);
            int padding = activity.getResources().getDimensionPixelSize(R.dimen.action_pop_item_padding);
            item.setPadding(padding, padding, padding, padding);
            item.setGravity(Gravity.CENTER);
            item.setText(str);
            item.setTextColor(ContextCompat.getColor(activity, color));
            item.setBackgroundResource(R.color.white);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row except the first gets a top margin of the divider height, which lets the
            // root's background show as a line. The first row touches the top edge, whichever row
            // it is.
            params.topMargin = root.getChildCount() == 0 ? 0 : activity.getResources().getDimensionPixelSize(R.dimen.divider_line);
            if (listener != null) {
                // The listener runs as given; nothing here dismisses the popup on a tap. A row
                // without a listener still shows.
                item.setOnClickListener(v -> listener.onItemClicked());
            }
            root.addView(item, params);
        }
    }
}
