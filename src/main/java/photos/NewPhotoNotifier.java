/*
 * Posts one notification under a fixed id and channel, so a new photo replaces the previous notice
 * rather than adding another. Nothing is shown when the notification permission is missing on API
 * 33 and up, or when the package has no launch intent.
 */
package photos;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.talvovo.android.cameraapp.R;

/**
 * Tells the user a new photo was taken (AlarmReceiver found one) and offers the app to edit it:
 * tapping the notification opens the app from its launcher screen.
 */
public final class NewPhotoNotifier {
    public static final NewPhotoNotifier INSTANCE = new NewPhotoNotifier();
    public static final String CHANNEL_ID = "new_photo_notification";
    public static final int NOTIFICATION_ID = 21;

    private NewPhotoNotifier() {
    }

    public void onNewPhoto(Context context) {
        // From API 33 posting needs the runtime permission; without it nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so this runs on every
            // call.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.main_new_photo_channel), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return;
        }
        // NEW_TASK is needed when the context is not an activity; CLEAR_TOP brings an existing
        // launcher screen to the top instead of stacking another.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the notification id. FLAG_UPDATE_CURRENT makes a repeat call refresh
        // the same PendingIntent, and FLAG_IMMUTABLE is required for PendingIntents from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, launchIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notif_ic)
                .setContentTitle(context.getString(R.string.main_new_photo_title))
                .setContentText(context.getString(R.string.main_new_photo_text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
