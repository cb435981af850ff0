package apps

/** One of the maker's other apps, as the our-apps lists show it: its store link goes through a tracker. */
data class AppInfo(val name: String, val packageName: String, val iconRes: Int, val nameRes: Int, val link: String)
