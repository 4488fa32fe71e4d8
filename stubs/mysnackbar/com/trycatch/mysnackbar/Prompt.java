// Stand-in for the TSnackbar library (com.trycatch.android:mysnackbar), which no registry serves:
// the kinds of message, each with its background color.
package com.trycatch.mysnackbar;

import android.graphics.Color;

public enum Prompt {
    SUCCESS(Color.rgb(0x4B, 0xB8, 0x93)),
    ERROR(Color.rgb(0xF4, 0x50, 0x4D)),
    WARNING(Color.rgb(0xFC, 0xA3, 0x08)),
    LOADING(Color.rgb(0x59, 0xB6, 0xD7));

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
