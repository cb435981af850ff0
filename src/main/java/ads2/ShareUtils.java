package ads2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

public abstract class ShareUtils {

    /**
     * The authority is the package name plus a fixed suffix. For "com.example" it is
     * "com.example.qw_cmn.fileprovider". A FileProvider with this exact authority must be
     * declared. A file outside its configured paths makes getUriForFile throw
     * IllegalArgumentException.
     */
    public static Uri getFileUri(final Context context, final File file) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".qw_cmn.fileprovider", file);
    }

    public static void shareApp(final Context context) {
        shareText(context, StringRes.qw_cmn_share_app_msg);
    }

    public static void shareText(final Context context, final int msg) {
        // Skip sharing when the host activity is finishing or gone.
        if (AdUtils.isActivityGone(context))
            return;

        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.getAppName(context));
            final String appId = context.getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT,
                    "\n" + context.getString(msg)
                            + "\n\nhttps://play.google.com/store/apps/details?id=" + appId + "\n\n");
            context.startActivity(
                    Intent.createChooser(intent, context.getString(StringRes.qw_cmn_share_choose_one))
            );
        } catch (Exception e) {
            Log.e("ShareUtils", "", e);
        }
    }

    public static void shareFile(final Context context, final File file) {
        shareFileTo(context, file, null);
    }

    public static void shareFileTo(final Context context, final File file, @Nullable final String packageName) {
        if (AdUtils.isActivityGone(context))
            return;

        final Uri uri = getFileUri(context, file);
        shareUriTo(context, uri, packageName);
    }

    public static void shareUri(final Context context, final Uri uri) {
        shareUriTo(context, uri, null);
    }

    public static void shareUriTo(final Context context, Uri uri, @Nullable String packageName) {
        if (AdUtils.isActivityGone(context))
            return;

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.getAppName(context));
        // Content URIs are sent as they are, with the type the resolver reports, which may be
        // null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            intent.setType(context.getContentResolver().getType(uri));
        } else {
            // Any other URI is treated as a local file path. Its type comes from the file
            // extension, and it is rewrapped through FileProvider so the receiving app can read
            // it.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getPath()));
            intent.setType(type);
            uri = getFileUri(context, new File(uri.getPath()));
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Without a package name the chooser offers every matching app.
        if (packageName != null)
            intent.setPackage(packageName);
        // Ads are paused before control passes to another app. Unlike shareText, this method has
        // no catch, so a failed startActivity reaches the caller.
        AdUtils.pauseAds();
        context.startActivity(
                Intent.createChooser(intent, context.getString(StringRes.qw_cmn_share_using))
        );
    }
}
