/*
 * Holds one process-wide configuration of the module (the application, an interstitial provider, a
 * banner loader and the host's main activity class) in a static slot, and starts the module's
 * activity through intents. Callers configure it through Companion.init, and each call replaces
 * any earlier instance. Later code reads the configuration back with requireInstance, which throws
 * until init has run. Opening the activity needs no configuration, but any code reached from there
 * that calls requireInstance depends on init having run first.
 */
package org.greenrobot.videobgchanger;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;

/**
 * Public entry point for the Video Background Changer module.
 *
 * Usage:
 *   1. Configure the module:
 *        VideoBgChangerModule.Companion.configure(
 *            app,
 *            moduleInters,
 *            moduleNative,
 *            MainActivity.class
 *        );
 *   2. Open the module:
 *        VideoBgChangerModule.Companion.openActivity(context, true);
 */
public final class VideoBgChangerModule {

    /**
     * All four fields are fixed at construction and exposed only through getters, so a
     * configuration changes only by building a new instance through init.
     */
    @NonNull private final Application application;
    @NonNull private final InterstitialProvider moduleInters;
    @NonNull private final BannerAdLoader moduleNative;
    @NonNull private final Class<?> mainActivityClass;

    /**
     * Private, so instances come only from Companion.init.
     */
    private VideoBgChangerModule(
            @NonNull Application application,
            @NonNull InterstitialProvider moduleInters,
            @NonNull BannerAdLoader moduleNative,
            @NonNull Class<?> mainActivityClass) {
        this.application = application;
        this.moduleInters = moduleInters;
        this.moduleNative = moduleNative;
        this.mainActivityClass = mainActivityClass;
    }

    @NonNull public Application getApplication() { return application; }
    @NonNull public InterstitialProvider getModuleInters() { return moduleInters; }
    @NonNull public BannerAdLoader getModuleNative() { return moduleNative; }
    @NonNull public Class<?> getMainActivityClass() { return mainActivityClass; }

    // ─── Singleton storage ─────────────────────────────────────────────────
    private static VideoBgChangerModule instance = null;

    /**
     * Returns null until init runs or after setInstance(null); requireInstance turns that null
     * into an exception.
     */
    @Nullable
    public static VideoBgChangerModule getInstance() { return instance; }

    /**
     * Any caller can replace or clear the configuration here directly, without going through init.
     */
    public static void setInstance(@Nullable VideoBgChangerModule value) { instance = value; }

    public static final Companion Companion = new Companion();
    /**
     * Companion and companion are the same object, so calls through either act on the one shared
     * singleton.
     */
    public static final Companion companion = Companion;

    public static final class Companion {

        private Companion() { /* no-op */ }

        /** Configures the module. */
        public void init(
                @NonNull Application app,
                @NonNull InterstitialProvider moduleInters,
                @NonNull BannerAdLoader moduleNative,
                @NonNull Class<?> mainActivityClass) {
            // Each call builds a fresh instance and overwrites the previous one, with no check
            // against repeated configuration.
            VideoBgChangerModule.setInstance(
                    new VideoBgChangerModule(app, moduleInters, moduleNative, mainActivityClass));
        }

        @NonNull
        public VideoBgChangerModule requireInstance() {
            VideoBgChangerModule m = VideoBgChangerModule.getInstance();
            if (m == null) {
                // Fails fast with IllegalStateException when the module is used before init.
                throw new IllegalStateException("VideoBgChangerModule is not configured");
            }
            return m;
        }

        /**
         * Open the module's main activity.
         *
         * @param context             any context
         * @param returnToAppOnHome   passed to the activity as the "return to app on home click" flag
         */
        public void openActivity(@NonNull Context context, boolean returnToAppOnHome) {
            Intent intent = new Intent(context, VideoBgChangerActivity.class);
            // The extra key must match what VideoBgChangerActivity reads; the boolean is stored
            // exactly as given.
            intent.putExtra("return_to_app_on_home_click", returnToAppOnHome);
            context.startActivity(intent);
        }

        /** Opens the module's main activity for the completed work. */
        public void openCompletedWork(@NonNull Context context, boolean returnToAppOnHome) {
            Intent intent = new Intent(context, VideoBgChangerActivity.class);
            // Same intent as openActivity plus a fixed true flag under "open_for_completed_work",
            // so the activity can tell the two entry routes apart.
            intent.putExtra("open_for_completed_work", true);
            intent.putExtra("return_to_app_on_home_click", returnToAppOnHome);
            context.startActivity(intent);
        }

        /** Calls openCompletedWork, using false for the flag when bit 2 of the mask is set. */
        public static void openCompletedWork$default(Companion companion, Context context, boolean returnToAppOnHome,
                int mask, Object marker) {
            // Example: mask 2 with returnToAppOnHome true calls openCompletedWork(context, false),
            // while mask 0 passes true through unchanged. The marker argument is ignored.
            companion.openCompletedWork(context, (mask & 2) != 0 ? false : returnToAppOnHome);
        }
    }
}
