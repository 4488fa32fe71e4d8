/*
 * Builds its content in code and exposes setters that swap the image, change or hide the text, and
 * show or hide the whole view.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * 列表无内容时的提示：图片与其下方的文字
 */
public class EmptyView extends RelativeLayout {

    private final FrameLayout mImageContainer;
    private final TextView mTvError;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageContainer = new FrameLayout(context);
        // The id is needed because the text is positioned with a BELOW rule against this
        // container.
        mImageContainer.setId(R.id.fl_empty_image_container);
        ImageView image = new ImageView(context);
        image.setImageResource(R.mipmap.img_default_nothing);
        mImageContainer.addView(image);
        // These params center the container in the whole view, so the text sits just under the
        // center.
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT);
        addView(mImageContainer, imageParams);
        mTvError = new TextView(context);
        mTvError.setText(R.string.empty_view_no_data);
        mTvError.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(BELOW, R.id.fl_empty_image_container);
        addView(mTvError, textParams);
    }

    public FrameLayout getImageContainerView() {
        return mImageContainer;
    }

    public TextView getTvError() {
        return mTvError;
    }

    public void hideImageContainer() {
        mImageContainer.setVisibility(GONE);
    }

    public void setErrorImag(int resId) {
        ((ImageView) mImageContainer.getChildAt(0)).setImageResource(resId);
    }

    public void setNeedTextTip(boolean need) {
        // GONE rather than INVISIBLE, so the hidden text takes no space.
        mTvError.setVisibility(need ? VISIBLE : GONE);
    }

    /**
     * 0 不显示，其他显示
     */
    public void setErrorType(int type) {
        setVisibility(type == 0 ? GONE : VISIBLE);
    }

    public void setErrorMessage(String message) {
        mTvError.setText(message);
    }

    /**
     * 点击是否重新加载（由使用者设的点击处理）
     */
    public void setNeedClickLoadState(boolean need) {
        // This only toggles clickability; no reload happens here.
        setClickable(need);
    }
}
