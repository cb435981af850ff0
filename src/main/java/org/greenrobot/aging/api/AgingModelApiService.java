package org.greenrobot.aging.api;

import java.util.List;

import org.greenrobot.aging.model.AgingModel;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface AgingModelApiService {

    /**
     * Suspends until the response arrives. str is sent as the "category" query parameter.
     */
    @GET("v1/models")
    Object getModels(@Query("category") String str, Continuation<? super Response<List<AgingModel>>> continuation);
}
