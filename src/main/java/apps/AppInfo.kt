package apps

/**
 * One of the maker's other apps, as the our-apps lists show it: [iconRes] and [nameRes] are
 * resources, [url] the store link it opens.
 */
data class AppInfo(
    val name: String,
    val packageName: String,
    val iconRes: Int,
    val nameRes: Int,
    val url: String,
)
