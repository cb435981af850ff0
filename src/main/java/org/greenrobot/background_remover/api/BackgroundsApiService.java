/*
 * Declares a Retrofit GET on /v1/backgrounds as a Kotlin suspending call whose result is the HTTP
 * response holding a list of BgModel entries.
 */
package org.greenrobot.background_remover.api;

import java.util.List;

import org.greenrobot.background_remover.addtext.BgModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface BackgroundsApiService {
    @GET("/v1/backgrounds")
    Object getBackgrounds(Continuation<? super Response<List<BgModel>>> continuation);
}
