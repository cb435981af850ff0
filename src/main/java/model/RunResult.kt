/*
 * A data class whose fields may all be null except app. fromData builds it from a string map.
 */
package model

/**
 * The effect server's answer to one run (api/run), delivered as an FCM data message. [app], [src]
 * and [destUrl] repeat the request's, so a screen can tell its own run; [downloadUrl] is the zip
 * of the result frames when [status] is "success", [message] the server's error text otherwise.
 */
data class RunResult(
    val app: String,
    val src: String?,
    val destUrl: String?,
    val status: String?,
    val downloadUrl: String?,
    val message: String?,
) {
    companion object {
        /** Reads an FCM data payload; keys as the effect server sends them. */
        @JvmStatic
        fun fromData(data: Map<String, String>): RunResult? {
            // A payload without an app key is rejected with null. Any other missing key just
            // becomes a null field.
            val app = data["app"] ?: return null
            // The snake_case keys dest_url and download_url feed the camelCase properties destUrl
            // and downloadUrl.
            return RunResult(app, data["src"], data["dest_url"], data["status"], data["download_url"], data["message"])
        }
    }
}
