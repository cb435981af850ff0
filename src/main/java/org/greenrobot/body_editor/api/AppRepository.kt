/*
 * Runs the two API requests asynchronously and publishes their results through LiveData held by a
 * singleton. Each method builds a new client, enqueues the call and returns the same LiveData at
 * once, so observers see the list only when the callback sets it later. A 200 response goes to the
 * LiveData for that request. Any other status, a network failure, or an exception while building
 * the call goes to errorResponse, which both requests share.
 */
package org.greenrobot.body_editor.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import errors.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppRepository {

    /**
     * Holds the latest category list. Every getCategories call overwrites it, so an observer from
     * one request also sees the results of any later request.
     */
    val getCategories = MutableLiveData<List<CategoryModel>>()

    val getStickers = MutableLiveData<List<StickerModel>>()

    val errorResponse = MutableLiveData<ErrorResponse>()


    fun getCategories(
        context: Context,
        forManOrWomen: String,
        folder: String? = null,
        isMuscle: Int? = null,
    ): LiveData<List<CategoryModel>> {
        // A call that can't even be built (the server's address pieces ship empty) fails like an
        // unreachable server: through errorResponse.
        try {
        RetrofitClient(context).getApiInterface().getCategories(forManOrWomen, folder, isMuscle)
            .enqueue(object : Callback<List<CategoryModel>> {


                override fun onFailure(call: Call<List<CategoryModel>>, t: Throwable) {
                    val error = ErrorResponse()
                    errorResponse.value = error
                }

                override fun onResponse(call: Call<List<CategoryModel>>, response: Response<List<CategoryModel>>) {
                    // Only an exact 200 counts as success. A 200 with a null body sets nothing:
                    // neither the list nor an error.
                    if (response.code() == 200) {
                        response.body()?.let { getCategories.value = it }
                    } else {
                        val error = ErrorResponse(response.code(), response.message())
                        errorResponse.value = error
                    }
                }

            })
        } catch (e: Exception) {
            errorResponse.value = ErrorResponse()
        }

        // Returned before the request finishes, so it still holds the previous list, if any, until
        // onResponse runs.
        return getCategories
    }

    fun getStickersBy(
        context: Context,
        category: String,
        forManOrWomen: String
    ): MutableLiveData<List<StickerModel>> {
        try {
        RetrofitClient(context).getApiInterface().getStickersBy(category, forManOrWomen)
            .enqueue(object : Callback<List<StickerModel>> {
                override fun onFailure(call: Call<List<StickerModel>>, t: Throwable) {
                    val error = ErrorResponse()
                    errorResponse.value = error
                }

                override fun onResponse(call: Call<List<StickerModel>>, response: Response<List<StickerModel>>) {
					Log.e("XXXX","Onresponse")
                    if (response.code() == 200) {
                        response.body()?.let { getStickers.value = it }
                    } else {
                        val error = ErrorResponse(response.code(), response.message())
                        errorResponse.value = error
                    }
                }
            })
        } catch (e: Exception) {
            errorResponse.value = ErrorResponse()
        }
        return getStickers
    }
}
