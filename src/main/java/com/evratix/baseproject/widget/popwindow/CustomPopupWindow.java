/*
 * Base popup that subclasses configure through a self-typed builder: focus, touch-outside
 * behaviour, an optional animation style and the window alpha to use while shown. show() dims the
 * host activity's window to that alpha and places the popup on the activity's decor view at the
 * subclass's gravity. The dismiss listener set in the constructor brings the alpha back to 1
 * however the popup closes.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 弹窗基类：Builder 设置焦点、外部点击消失、动画与背景透明度，show() 时窗口变暗，消失时恢复
 */
public abstract class CustomPopupWindow extends PopupWindow {

    protected final Activity mActivity;
    private final float mAlpha;

    protected CustomPopupWindow(Builder<?> builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(builder.isFocus);
        mActivity = builder.activity;
        mAlpha = builder.alpha;
        setOutsideTouchable(builder.isOutsideTouch);
        // Fully transparent, so only the content's own background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // 0 means no style was given, so PopupWindow keeps its default animation.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // A later setOnDismissListener call would replace this one and leave the window dimmed.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /** 以一段居中文字为内容 */
    protected TextView setTextContent(CharSequence text) {
        TextView content = new TextView(mActivity);
        content.setText(text);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundResource(android.R.color.white);
        // Padding is given in pixels, not dp.
        content.setPadding(60, 60, 60, 60);
        setContentView(content);
        return content;
    }

    /** 弹窗的位置，默认底部 */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public void show() {
        // The default alpha of 1 leaves the window unchanged; 0.5 makes the activity window half
        // transparent behind the popup.
        setWindowAlpha(mAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), getGravity(), 0, 0);
    }

    public void hide() {
        dismiss();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected Activity activity;
        boolean isFocus;
        boolean isOutsideTouch;
        int animationStyle;
        float alpha = 1f;

        public B with(Activity activity) {
            this.activity = activity;
            // The unchecked casts hold as long as each subclass names itself as B, as
            // ActionPopupWindow.Builder does.
            return (B) this;
        }

        public B isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return (B) this;
        }

        public B isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return (B) this;
        }

        public B animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return (B) this;
        }

        public B backgroundAlpha(float alpha) {
            this.alpha = alpha;
            return (B) this;
        }

        public abstract CustomPopupWindow build();
    }
}
