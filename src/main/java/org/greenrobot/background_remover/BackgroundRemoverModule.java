/*
 * Holds one process-wide configuration in a static slot: the application, the interstitial
 * provider, the banner loader and the editor version. init fills the slot and requireInstance
 * reads it, throwing IllegalStateException until init has run. The editor launchers read the slot,
 * then choose the purple or default editor activity from the stored version. Rewarded-ad hooks and
 * getCallback return nothing here.
 */
package org.greenrobot.background_remover;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;
import ads2.Marker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundRemoverModule {
    private final Application application;
    private final InterstitialProvider interstitialModule;
    private final BannerAdLoader nativeModule;
    /**
     * Null until init runs; every configurator method reads it through getInstance rather than
     * holding a copy.
     */
    private static BackgroundRemoverModule instance;
    private Intent intent;
    private final Version version;
    /**
     * Single entry object for configuring and launching; it keeps no state of its own.
     */
    public static final ModuleInitializer configurator = new ModuleInitializer(null);

    public final Application getApplication() {
        return this.application;
    }

    public final InterstitialProvider getInterstitialModule() {
        return this.interstitialModule;
    }

    public final BannerAdLoader getNativeModule() {
        return this.nativeModule;
    }

    /**
     * Always returns null, so callers never get a Marker from the module.
     */
    public final Marker getCallback() {
        return null;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final Version getVersion() {
        return this.version;
    }

    /**
     * Stores the four values as given; nothing in this class assigns the intent field, so
     * getIntent returns null.
     */
    private BackgroundRemoverModule(Application application, InterstitialProvider interstitialModule, BannerAdLoader nativeModule, Version version) {
        this.application = application;
        this.interstitialModule = interstitialModule;
        this.nativeModule = nativeModule;
        this.version = version;
    }

    /**
     * The marker argument is ignored; init passes null.
     */
    public BackgroundRemoverModule(Application application, InterstitialProvider interstitialModule, BannerAdLoader nativeModule, Version version, DefaultConstructorMarker marker) {
        this(application, interstitialModule, nativeModule, version);
    }

    public static final BackgroundRemoverModule getInstance() {
        return instance;
    }

    public static final void setInstance(BackgroundRemoverModule module) {
        instance = module;
    }

    // Only checks the module for null; the marker is not used.
    public static final void checkReady(BackgroundRemoverModule module, Marker marker) {
        module.getClass();
    }

    public static final class ModuleInitializer {
        private ModuleInitializer() {
        }

        public ModuleInitializer(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Falls back to Version.DEFAULT when bit 8 of the mask is set.
        public static void initDefault(ModuleInitializer initializer, Application app, InterstitialProvider moduleInters, BannerAdLoader moduleNative, Version version, int mask, Object unused) {
            // Example: with mask 8 or 9 the given version is dropped and DEFAULT is used; with
            // mask 0 the given version passes through, and init then rejects a null one.
            initializer.init(app, moduleInters, moduleNative, (mask & 8) != 0 ? Version.DEFAULT : version);
        }

        public final void init(Application app, InterstitialProvider moduleInters, BannerAdLoader moduleNative, Version version) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(moduleInters, "moduleInters");
            Intrinsics.checkNotNullParameter(moduleNative, "moduleNative");
            Intrinsics.checkNotNullParameter(version, "version");
            // Each call builds a fresh module and overwrites any earlier one, so activities
            // created afterwards use the new providers.
            BackgroundRemoverModule.setInstance(new BackgroundRemoverModule(app, moduleInters, moduleNative, version, null));
        }

        public final BackgroundRemoverModule requireInstance() {
            BackgroundRemoverModule instance = BackgroundRemoverModule.getInstance();
            if (instance == null) {
                // Reached when startEditor, startEmptyEditor or the base activity run before init.
                throw new IllegalStateException("BackgroundRemover module is not configured");
            } else {
                return instance;
            }
        }

        public final void startEditor(Context context, Uri imageUri, Marker marker) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageUri, "imageUri");
            // Throws before any intent is built if the module is not configured.
            BackgroundRemoverModule.checkReady(this.requireInstance(), marker);
            // Only PURPLE gets the purple activity; DEFAULT falls to the default one. Both
            // builders receive the same false flag.
            if (this.requireInstance().getVersion() == Version.PURPLE) {
                context.startActivity(BackgroundRemoverActivityPurple.Companion.createIntent(context, imageUri, false));
            } else {
                context.startActivity(BackgroundRemoverActivity.IntentBuilder.createIntent(context, imageUri, false));
            }
        }

        public final void startEmptyEditor(Context context, Marker marker) {
            Intrinsics.checkNotNullParameter(context, "context");
            BackgroundRemoverModule.checkReady(this.requireInstance(), marker);
            if (this.requireInstance().getVersion() == Version.PURPLE) {
                // No image is passed, so this intent carries no extras.
                context.startActivity(new Intent(context, BackgroundRemoverActivityPurple.class));
            } else {
                context.startActivity(new Intent(context, BackgroundRemoverActivity.class));
            }
        }

        /**
         * No rewarded-ad loader is handed to init, so there is nothing to prepare and no ad to
         * offer. ResultFragment calls this prepareRewardedAd, ResultFragmentPurple preloadRewardedAd.
         */
        public final void prepareRewardedAd() {
        }

        public final void preloadRewardedAd() {
        }

        public final Object getRewardedAd() {
            // Callers must treat the result as absent, since null is the only value returned.
            return null;
        }
    }

    public static enum Version {
        DEFAULT,
        PURPLE;

        /**
         * Kotlin enum entries list, built once from values() in declaration order: DEFAULT, then
         * PURPLE.
         */
        private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    // The app's entry points call the editor through the module class.
    public static void startEditor(Context context, Uri imageUri, Marker marker) {
        configurator.startEditor(context, imageUri, marker);
    }

    public static void startEmptyEditor(Context context, Marker marker) {
        // Forwards like startEditor, so the static slot is read only through the configurator.
        configurator.startEmptyEditor(context, marker);
    }
}
