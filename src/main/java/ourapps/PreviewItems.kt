/*
 * Lists the apps from OurAppsProvider minus those this device can launch, and opens an app's link
 * with ACTION_VIEW.
 */
package ourapps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import apps.AppInfo
import org.greenrobot.qwerty.common.ourapps.OurAppsProvider

/** The our-apps lists: the maker's other apps that are not installed here, and opening one's link. */
object PreviewItems {
    /**
     * An app whose package has no launch intent counts as not installed and stays in the list.
     */
    @JvmStatic
    fun getApps(context: Context): List<AppInfo> =
        OurAppsProvider.getOurApps().filter { context.packageManager.getLaunchIntentForPackage(it.packageName) == null }

    @JvmStatic
    fun openApp(context: Context, app: AppInfo) {
        try {
            // NEW_TASK lets a non-activity context start the view; a link that no app handles is
            // only logged.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w("QW_OurApps", "No app opens ${app.link}")
        }
    }
}
