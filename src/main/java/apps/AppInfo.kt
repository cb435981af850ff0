package apps

/** One of the maker's other apps in the our-apps lists: analytics name, package, icon, title, store link. */
data class AppInfo(
    val name: String,
    val packageName: String,
    val iconRes: Int,
    val nameRes: Int,
    val url: String
)
