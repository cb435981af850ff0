/*
 * Retrofit interface for the object-removal service: fetch upload parameters, upload image bytes,
 * start a run and download a result. Each method takes a Kotlin Continuation, so Kotlin callers
 * use it as a suspend function returning a Response.
 */
package org.greenrobot.object_remover.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.object_remover.data.remote.RunRequest;
import org.greenrobot.object_remover.data.remote.UploadParams;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface GalnoRioRetrofitApiService {

    @GET("api/pre_upload")
    Object getUploadPrams(Continuation<? super Response<UploadParams>> continuation);

    @PUT()
    Object uploadImage(@Header("Content-Type") String contentType, @Url String uploadUrl, @Body RequestBody requestBody, Continuation<? super Response<Unit>> continuation);

    @POST("api/run")
    Object runRemover(@Body RunRequest runRequest, Continuation<? super Response<Unit>> continuation);

    @Streaming
    @GET
    Object downloadFile(@Url String fileUrl, Continuation<? super Response<ResponseBody>> continuation);
}
