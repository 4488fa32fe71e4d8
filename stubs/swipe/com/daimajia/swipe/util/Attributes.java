// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves.
package com.daimajia.swipe.util;

public class Attributes {
    /**
     * Single: opening a row closes the others; Multiple: rows open independently.
     */
    public enum Mode {
        Single, Multiple
    }
}
