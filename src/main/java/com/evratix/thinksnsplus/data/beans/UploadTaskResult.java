/*
 * Read-only holder of an upload's node value; it has no setter and starts null.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * 上传文件的结果，node 为文件在服务端的标识
 */
public class UploadTaskResult {

    private String node;

    public String getNode() { return node; }
}
