// Stand-in for RxDownload3 (here packaged as com.zhiyi.rxdownload3), which no registry serves:
// the last event of a download, with the file it was saved to.
package com.zhiyi.rxdownload3.core;

import java.io.File;

public class Succeed extends Status {
    public final File file;

    public Succeed(File file, long size) {
        super(size, size);
        this.file = file;
    }
}
