package ourapps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import apps.AppInfo
import org.greenrobot.qwerty.common.ourapps.OurAppsProvider

/** The our-apps list shown on result screens, and opening one of them in the store. */
object PreviewItems {
    @JvmStatic
    fun getItems(context: Context): List<AppInfo> = OurAppsProvider.getOurApps()

    @JvmStatic
    fun openPreview(context: Context, item: AppInfo) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("PreviewItems", "No app opens ${item.url}", e)
        }
    }
}
