/*
 * Holds the state of one thumb of a range seek bar: its index, drawing position, value, last touch
 * point and bitmap. createThumbs makes exactly two, index 0 with the left cut icon and index 1
 * with the right. The static size helpers measure only the first thumb's bitmap. Members are
 * package-private, so only classes in this package read or move the thumbs.
 */
package com.fenrerix.shortvideo.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenrerix.video.R;

import java.util.Arrays;
import java.util.List;

/**
 * RangeSeekBarView 的一个滑块：0 为起点，1 为终点
 */
public class Thumb {
    private final int index;
    private float pos;
    private float value;
    private float lastTouchX;
    private float lastTouchY;
    private Bitmap bitmap;

    private Thumb(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    static List<Thumb> createThumbs(Resources resources) {
        // Arrays.asList returns a fixed-size list, so its elements can be replaced but none can be
        // added or removed.
        return Arrays.asList(new Thumb(0, BitmapFactory.decodeResource(resources, R.mipmap.ico_video_cut_left)),
                new Thumb(1, BitmapFactory.decodeResource(resources, R.mipmap.ico_video_cut_right)));
    }

    static float getThumbWidth(List<Thumb> thumbs) {
        // Only thumb 0's bitmap is measured, so both icons are taken to share that width.
        return thumbs.get(0).getBitmapWidth();
    }

    static float getEdgeOffset(List<Thumb> thumbs) {
        // Half a thumb width: a 40 px icon gives 20.
        return getThumbWidth(thumbs) / 2;
    }

    int getIndex() {
        return index;
    }

    float getPos() {
        return pos;
    }

    void setPos(float pos) {
        this.pos = pos;
    }

    float getValue() {
        return value;
    }

    void setValue(float value) {
        this.value = value;
    }

    float getLastTouchX() {
        return lastTouchX;
    }

    void setLastTouchX(float lastTouchX) {
        this.lastTouchX = lastTouchX;
    }

    void setLastTouchY(float lastTouchY) {
        this.lastTouchY = lastTouchY;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    int getBitmapWidth() {
        return bitmap.getWidth();
    }
}
