/*
 * An immutable map from remote config keys to defaults: reminders on, a days value of 1L, and an
 * empty title and text.
 */
package notification

/**
 * Remote config defaults for the periodic reminder. Empty texts make the scheduler use the
 * module's string resources.
 */
object PeriodicNotificationDefaults {
    val defaults: Map<String, Any> = mapOf(
        "periodic_notif_enabled" to true,
        "periodic_notif_days" to 1L,
        "periodic_notif_title" to "",
        "periodic_notif_text" to ""
    )
}
