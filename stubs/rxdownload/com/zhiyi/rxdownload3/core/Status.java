// Stand-in for RxDownload3 (here packaged as com.zhiyi.rxdownload3), which no registry serves:
// how far a download has come; totalSize is -1 when the server does not tell it.
package com.zhiyi.rxdownload3.core;

public class Status {
    public final long downloadSize;
    public final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }
}
