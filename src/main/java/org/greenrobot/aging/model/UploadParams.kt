/*
 * Gson maps the keys url and input_id onto these two fields, and @Keep preserves them under
 * shrinking.
 */
package org.greenrobot.aging.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadParams(
    @SerializedName("url")
    val url: String,
    @SerializedName("input_id")
    val inputId: String
)
