/*
 * Carries the height of the editor's web content in dp, as a float so that fractional heights are
 * kept.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

/**
 * 编辑器网页内容的高度，dp
 */
public class EditorSizeBean {

    private float height;

    public float getHeight() { return height; }
}
