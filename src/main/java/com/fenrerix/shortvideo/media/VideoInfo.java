/*
 * Serializable holder for one video file path, which is set only in the constructor.
 */
package com.fenrerix.shortvideo.media;

import java.io.Serializable;

/**
 * 本地视频文件
 */
public class VideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;

    public VideoInfo(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
}
