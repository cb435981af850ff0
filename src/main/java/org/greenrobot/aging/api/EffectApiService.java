package org.greenrobot.aging.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.aging.model.RunRequest;
import org.greenrobot.aging.model.UploadParams;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface EffectApiService {

    @GET("api/pre_upload")
    Object getUploadPrams(Continuation<? super Response<UploadParams>> continuation);

    @POST("api/run")
    Object runEffect(@Body RunRequest runRequest, Continuation<? super Unit> continuation);

    @GET
    @Streaming
    Object downloadFile(@Url String str, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends the body to the absolute URL str2, with str as its Content-Type header.
     */
    @PUT
    Object s3Upload(@Header("Content-Type") String str, @Url String str2, @Body RequestBody requestBody, Continuation<? super Unit> continuation);
}
