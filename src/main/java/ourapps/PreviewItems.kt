package ourapps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import apps.AppInfo
import org.greenrobot.qwerty.common.ourapps.OurAppsProvider

/** Our other apps as the result screens list them, and opening one of them. */
object PreviewItems {
    /** Every app of [OurAppsProvider] except this one. */
    @JvmStatic
    fun getApps(context: Context): List<AppInfo> =
        OurAppsProvider.getOurApps().filter { it.packageName != context.packageName }

    /** Opens [app] when it is installed, else its store link. */
    @JvmStatic
    fun openApp(context: Context, app: AppInfo) {
        val intent = context.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(app.link))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("QW_PreviewItems", "No app to open ${app.name}", e)
        }
    }
}
