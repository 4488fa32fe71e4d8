/*
 * Records an ImageView's on-screen bounds in a Rect that can be passed between components inside a
 * Parcel.
 */
package com.evratix.thinksnsplus.data.beans;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * 图片在屏幕上的位置，供预览页做缩放动画；看不见的图片为空矩形
 */
public class AnimationRectBean implements Parcelable {

    public Rect rect = new Rect();

    public AnimationRectBean() {
    }

    public static AnimationRectBean buildFromImageView(ImageView imageView) {
        AnimationRectBean bean = new AnimationRectBean();
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // Left and top come from the screen location; right and bottom add the view's width and
        // height. A view at (100, 200) sized 300 by 150 gives (100, 200, 400, 350).
        bean.rect.set(location[0], location[1], location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        rect.writeToParcel(dest, flags);
    }

    public static final Creator<AnimationRectBean> CREATOR = new Creator<AnimationRectBean>() {
        @Override
        public AnimationRectBean createFromParcel(Parcel in) {
            AnimationRectBean bean = new AnimationRectBean();
            // Reads the four coordinates back in the order Rect.writeToParcel wrote them.
            bean.rect.readFromParcel(in);
            return bean;
        }

        @Override
        public AnimationRectBean[] newArray(int size) {
            return new AnimationRectBean[size];
        }
    };
}
