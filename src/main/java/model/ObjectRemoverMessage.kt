package model

/**
 * The object remover's FCM data payload: app, result, output_id, input_id, mask_id, download_url,
 * message and notification_sender, in that order.
 */
data class ObjectRemoverMessage(
    val app: String,
    val status: String,
    val outputId: String,
    val inputId: String,
    val maskId: String,
    val imagePath: String?,
    val error: String?,
    val notificationSender: String
)
