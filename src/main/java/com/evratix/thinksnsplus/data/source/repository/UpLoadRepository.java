/*
 * Uploads a file as multipart form data through UploadClient. The path first passes through
 * compress(), which re-encodes anything BitmapFactory can decode as a JPEG in the cache directory
 * and leaves other files as they are. That file, its content type and the channel then go to the
 * client. Decoding, compressing and the request all run on the io scheduler, and the result
 * arrives on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UploadClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传文件：图片先压缩成 jpg，其它文件原样上传
 */
public class UpLoadRepository {

    private final UploadClient mUploadClient;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        mUploadClient = serviceManager.getUploadClient();
    }

    /**
     * @param channel  存放的频道，如 "public"
     * @param mimeType 文件类型，null 时按文件名推断
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Context context, String filePath, String channel, String mimeType) {
        // fromCallable waits until subscription to compress and turns an IOException thrown by
        // compress into onError.
        return Observable.fromCallable(() -> compress(context, new File(filePath)))
                .flatMap(file -> {
                    // The guess uses the name of the file after compression, so a re-encoded image
                    // is judged by its .jpg name; if no type matches, application/octet-stream is
                    // used.
                    String type = mimeType != null ? mimeType : URLConnection.guessContentTypeFromName(file.getName());
                    RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
                    // The form part is named file and carries the name on disk, which for a
                    // compressed image is the generated temp name, not the original.
                    return mUploadClient.upload(MultipartBody.Part.createFormData("file", file.getName(), body),
                            RequestBody.create(MediaType.parse("text/plain"), channel));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static File compress(Context context, File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // A null bitmap means BitmapFactory could not decode the file as an image, so the file is
        // uploaded unchanged.
        if (bitmap == null) {
            return file;
        }
        // createTempFile gives a unique upload*.jpg name in the app cache directory, so uploads
        // running at the same time do not overwrite each other.
        File out = File.createTempFile("upload", ".jpg", context.getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            // JPEG quality 80 on the 0 to 100 scale, at the bitmap's decoded size with no scaling;
            // try-with-resources closes the stream even if writing throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
