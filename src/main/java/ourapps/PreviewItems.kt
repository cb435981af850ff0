package ourapps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import apps.AppInfo
import org.greenrobot.qwerty.common.ourapps.OurAppsProvider

/** The our-apps list shown on result screens, and opening one of them. */
object PreviewItems {
    fun getOurApps(context: Context): List<AppInfo> = OurAppsProvider.getOurApps()

    /** Opens the app's store link; without a browser or store on the device nothing opens. */
    fun openPreview(context: Context, app: AppInfo) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("PreviewItems", "No app can open " + app.url, e)
        }
    }
}
