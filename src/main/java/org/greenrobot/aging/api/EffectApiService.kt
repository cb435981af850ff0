/*
 * Four suspend Retrofit calls: a GET for upload parameters, a PUT of a body to any absolute URL, a
 * POST of a run request, and a streamed GET of any absolute URL.
 */
package org.greenrobot.aging.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.aging.model.RunRequest
import org.greenrobot.aging.model.UploadParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

interface EffectApiService {

    @GET("api/pre_upload")
    suspend fun getUploadPrams(): Response<UploadParams>

    /**
     * With no Response wrapper, this call completes quietly on a 2xx answer and throws
     * HttpException on any other status.
     */
    @POST("api/run")
    suspend fun runEffect(@Body runRequest: RunRequest)

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    /**
     * Sends the body to the absolute URL uploadUrl, with contentType as its Content-Type header.
     */
    @PUT
    suspend fun s3Upload(@Header("Content-Type") contentType: String, @Url uploadUrl: String, @Body requestBody: RequestBody)
}
