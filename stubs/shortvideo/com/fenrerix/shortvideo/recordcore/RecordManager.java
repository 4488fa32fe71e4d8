// Stand-in for the short video recorder (com.fenrerix.shortvideo.recordcore) over the device's
// camera and microphone, which this machine doesn't have: a take lasts as long as it is recorded,
// and its file holds no picture.
package com.fenrerix.shortvideo.recordcore;

import android.os.SystemClock;

import com.fenrerix.shortvideo.media.VideoInfo;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private String path;
    private long startTime;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public long getMinDuration() {
        return 3000;
    }

    public long getMaxDuration() {
        return 15000;
    }

    public boolean isRecording() {
        return path != null;
    }

    public void startRecord(String path) {
        this.path = path;
        startTime = SystemClock.uptimeMillis();
    }

    public long getRecordDuration() {
        return isRecording() ? SystemClock.uptimeMillis() - startTime : 0;
    }

    public VideoInfo stopRecord() throws IOException {
        File file = new File(path);
        path = null;
        file.createNewFile();
        return new VideoInfo(file.getPath());
    }
}
