/*
 * Helpers shared by the face tests: they draw test photos, write them to the cache as PNG files
 * reached through file Uris, and tap views past the click guard.
 */
package org.greenrobot.faces;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Photos drawn for the tests, and a tap as a user makes it. */
final class TestPhotos {
    /**
     * SKIN and BLUE are far apart in every channel, so tests can tell face from backdrop.
     */
    static final int SKIN = Color.rgb(224, 172, 140);
    static final int BLUE = Color.rgb(30, 60, 200);

    private TestPhotos() {
    }

    /**
     * PNG is lossless, so tests that compare exact pixels read back what they drew; the quality
     * argument of 100 has no effect for PNG. The file sits in the cache under the given name and
     * is overwritten if the name repeats.
     */
    static Uri save(Context context, Bitmap bitmap, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A face-coloured oval on a blue backdrop. */
    static Bitmap face(int width, int height, float cx, float cy, float rx, float ry) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BLUE);
        Paint paint = new Paint();
        paint.setColor(SKIN);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
        return bitmap;
    }

    /**
     * Draws onto the given bitmap in place, for example a mouth over a bitmap made by face.
     */
    static void oval(Bitmap bitmap, float cx, float cy, float rx, float ry, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    static Bitmap plain(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Taps as a user does, apart from the last tap: ui.ClickBinder drops taps within 500 ms. */
    static void tap(android.view.View view) {
        // A second on the main looper clock is more than the 500 ms window. Nothing is idled after
        // the click, so callers wait for its effect themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }
}
