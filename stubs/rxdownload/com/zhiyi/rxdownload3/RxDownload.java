// Stand-in for RxDownload3 (here packaged as com.zhiyi.rxdownload3), which no registry serves:
// downloads a URL over plain HTTP into a folder on the io scheduler.
package com.zhiyi.rxdownload3;

import android.net.Uri;

import com.zhiyi.rxdownload3.core.Status;
import com.zhiyi.rxdownload3.core.Succeed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class RxDownload {
    private RxDownload() {
    }

    /**
     * Saves url as dir/<last path segment of url>, telling the progress and ending with Succeed;
     * a failure (an HTTP error status too) ends the stream with onError.
     */
    public static Observable<Status> create(String url, File dir) {
        return Observable.<Status>create(emitter -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                long total = connection.getContentLength();
                String name = Uri.parse(url).getLastPathSegment();
                File file = new File(dir, name == null ? "download" : name);
                dir.mkdirs();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(new Status(done, total));
                    }
                }
                emitter.onNext(new Succeed(file, done));
                emitter.onCompleted();
            } catch (IOException e) {
                emitter.onError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io());
    }
}
