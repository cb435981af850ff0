/*
 * Suspend wrappers over one Retrofit service for the remover's round trip: fetch an upload slot,
 * PUT the image to it, send the run request, then download. Each call returns the raw Response, so
 * callers check success and status codes themselves.
 */
package api

import ads2.TokenBuilder
import app.extensions.AppContextHolder
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.object_remover.api.GalnoRioRetrofitApiService
import org.greenrobot.object_remover.data.remote.RunRequest
import org.greenrobot.object_remover.data.remote.UploadParams
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The object remover's server calls. The Retrofit service is built on the first call, against the
 * app's server address (TokenBuilder), so a missing address fails that call, not the caller's
 * construction.
 */
class RemovalApi {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls build only one service.
     */
    private val service: GalnoRioRetrofitApiService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(TokenBuilder.buildToken(AppContextHolder.context))
            .build()
            .create(GalnoRioRetrofitApiService::class.java)
    }

    /** One upload slot: the URL to PUT a file to and the id the run request names it by. */
    suspend fun fetchParams(): Response<UploadParams> = service.getUploadPrams()

    /** PUTs the body to a slot's URL, with the body's own content type. */
    suspend fun uploadImage(url: String, body: RequestBody): Response<Unit> =
        service.uploadImage(body.contentType().toString(), url, body)

    /**
     * Sent after the upload, and names the uploaded file by the id that fetchParams returned.
     */
    suspend fun runRequest(request: RunRequest): Response<Unit> = service.runRemover(request)

    suspend fun download(url: String): Response<ResponseBody> = service.downloadFile(url)
}
