package apps

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

/** One of our other apps: its short name (for analytics), package, icon, title and store link. */
@Keep
data class AppInfo(
    val name: String,
    val packageName: String,
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    val link: String,
)
