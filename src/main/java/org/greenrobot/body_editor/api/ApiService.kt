/*
 * Declares the Retrofit GET endpoints for categories and stickers; each returns a Call that the
 * caller must enqueue or execute.
 */
package org.greenrobot.body_editor.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {


    /**
     * When folder or isMuscle is null, Retrofit leaves that query parameter out.
     */
    @GET("/v1/categories")
    fun getCategories(
        @Query("for") isForMan: String,
        @Query("folder") folder: String? = null,
        @Query("isMuscle") isMuscle: Int? = null,
    ): Call<List<CategoryModel>>

    @GET("/v1/stickers")
    fun getStickersBy(
        @Query("category") category: String,
        @Query("for") isForMan: String
    ): Call<List<StickerModel>>

}
