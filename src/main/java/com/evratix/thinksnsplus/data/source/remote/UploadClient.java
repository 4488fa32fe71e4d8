/*
 * Uploads one file as a multipart POST and returns the UploadTaskResult from the reply.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * 文件上传
 */
public interface UploadClient {

    /**
     * channel becomes a part named channel, while the file Part carries its own name.
     */
    @Multipart
    @POST("api/v2/files")
    Observable<UploadTaskResult> upload(@Part MultipartBody.Part file, @Part("channel") RequestBody channel);
}
