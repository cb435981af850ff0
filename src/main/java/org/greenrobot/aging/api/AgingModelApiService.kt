/*
 * A Retrofit interface with one suspend GET for the model list. Callers check the Response for
 * success and read the parsed list from its body, which is null on failure.
 */
package org.greenrobot.aging.api

import org.greenrobot.aging.model.AgingModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AgingModelApiService {

    /**
     * Suspends until the response arrives. category is sent as the "category" query parameter.
     */
    @GET("v1/models")
    suspend fun getModels(@Query("category") category: String): Response<List<AgingModel>>
}
