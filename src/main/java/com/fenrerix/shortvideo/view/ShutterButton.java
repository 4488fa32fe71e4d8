/*
 * An image view subclass that adds only the constructor taking XML attributes, which lets layouts
 * declare it.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 拍摄按钮，拍摄中为选中状态
 */
public class ShutterButton extends AppCompatImageView {

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
