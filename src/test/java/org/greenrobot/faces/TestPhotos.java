package org.greenrobot.faces;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.function.BooleanSupplier;

import ads2.BannerAds;
import ads2.BaseAdManager;
import ads2.BaseInterstitialLoader;

/** Photos drawn for the tests, the ads the modules are given, and waiting for background work. */
final class TestPhotos {
    static final int SKIN = Color.rgb(224, 172, 140);
    static final int BLUE = Color.rgb(30, 60, 200);

    private TestPhotos() {
    }

    /** Ads as MyApplication hands them to the modules, with no ad network behind them. */
    static final BaseAdManager ADS = new BaseAdManager() {
        @Override
        protected BaseInterstitialLoader.AdController createInterstitialModule(Activity act) {
            return null;
        }

        @Override
        protected BannerAds.BannerAdModule createBannerModule(Activity act) {
            return null;
        }
    };

    /** What MyApplication sets up before any screen opens. */
    static void setUpApp(android.app.Application application) {
        app.extensions.AppContextHolder.INSTANCE.setContext(application);
        ads2.RemoteConfigHelper.init(application, new java.util.HashMap<>());
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Runs the main looper until the condition holds, letting background threads work between. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

}
