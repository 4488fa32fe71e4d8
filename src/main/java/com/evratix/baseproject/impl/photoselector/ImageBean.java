/*
 * Carries one picked image or video between the selector and its callers. PhotoSelectorImpl fills
 * only imgUrl and imgMimeType, leaving the other fields for later steps. Being Serializable, it
 * can travel as a serialized value.
 */
package com.evratix.baseproject.impl.photoselector;

import java.io.Serializable;

/**
 * 选中的图片或视频：imgUrl 为本地路径，url 为已上传的网络地址，cover 为视频封面
 */
public class ImageBean implements Serializable {

    /**
     * A fixed serial version keeps serialized copies readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String url;
    private String cover;
    private String imgMimeType;
    private boolean isVideo;
    private int width;
    private int height;
    /**
     * 查看收费（分），免费为 null
     */
    private Long toll;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImgMimeType() {
        return imgMimeType;
    }

    public void setImgMimeType(String imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * This class has no setter for toll, so it stays null unless filled through deserialization.
     */
    public Long getToll() {
        return toll;
    }
}
