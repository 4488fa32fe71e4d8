/*
 * Mutable holder for what is being shared: the type, resource id, title, text, link, mini program
 * path, a Bitmap, and a flag for mini program sharing. It is neither Serializable nor Parcelable,
 * so it lives in memory only, and the Bitmap is held by reference.
 */
package com.evratix.thinksnsplus.data.beans.share;

import android.graphics.Bitmap;

/**
 * 分享的内容；type 0 为动态，1 为圈子
 */
public class TSShareContent {

    private int type;
    /**
     * Boxed, so content with no resource can leave this null.
     */
    private Long resourceId;
    private String title;
    private String content;
    private String url;
    /** 小程序页面路径 */
    private String path;
    private Bitmap bitmap;
    private boolean useMiniprogram;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public Long getResourceId() { return resourceId; }
    public void setResourceId(Long resourceId) { this.resourceId = resourceId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    /**
     * useMiniprogram has a setter but no getter in this class.
     */
    public void setUseMiniprogram(boolean useMiniprogram) { this.useMiniprogram = useMiniprogram; }
}
