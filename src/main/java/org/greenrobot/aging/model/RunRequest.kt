/*
 * Gson request body whose JSON keys are fixed by @SerializedName, so renaming the Kotlin
 * properties leaves the wire format unchanged; only watermark has a default (false), and every
 * other field must be supplied.
 */
package org.greenrobot.aging.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RunRequest(
    @SerializedName("app")
    val app: String,
    @SerializedName("cmd")
    val cmd: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("dest_url")
    val destUrl: String,
    @SerializedName("watermark")
    val watermark: Boolean = false,
    @SerializedName("notification_sender")
    val notificationSender: String,
    @SerializedName("registration_token")
    val registrationToken: String
)
