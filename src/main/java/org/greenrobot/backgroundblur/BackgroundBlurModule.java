/*
 * Keeps one process-wide BackgroundBlurModule that holds an interstitial provider and a banner
 * loader, and starts BackgroundBlurActivity. Companion.init builds the instance and replaces any
 * earlier one. Companion.requireModule returns it, and throws when init has not run yet. Any code
 * that reads the ad objects through requireModule therefore depends on init having been called
 * first. startBlur opens the activity with no image, and startBlurWithImage opens it with the
 * image Uri under the "image_uri" extra.
 */
package org.greenrobot.backgroundblur;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundBlurModule {

    /**
     * Kotlin-style companion whose methods act as the statics of this class.
     */
    public static final Companion companion = new Companion(null);

    private final BannerAdLoader nativeModule;

    private final InterstitialProvider interstitialModule;

    /**
     * Null until Companion.init runs. Each later init call overwrites it.
     */
    private static BackgroundBlurModule instance;

    /**
     * Public bridge that takes an unused marker and delegates to the private constructor, so
     * Companion can build instances.
     */
    public BackgroundBlurModule(InterstitialProvider interstitialProvider, BannerAdLoader bannerAdLoader,
            DefaultConstructorMarker marker) {
        this(interstitialProvider, bannerAdLoader);
    }

    public static final BackgroundBlurModule getInstance() {
        return instance;
    }

    public static final void setInstance(BackgroundBlurModule backgroundBlurModule) {
        instance = backgroundBlurModule;
    }

    public final InterstitialProvider getModuleInters() {
        return interstitialModule;
    }

    public final BannerAdLoader getModuleNative() {
        return nativeModule;
    }

    private BackgroundBlurModule(InterstitialProvider interstitialProvider, BannerAdLoader bannerAdLoader) {
        this.interstitialModule = interstitialProvider;
        this.nativeModule = bannerAdLoader;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final void init(InterstitialProvider moduleInters, BannerAdLoader moduleNative) {
            Intrinsics.checkNotNullParameter(moduleInters, "moduleInters");
            Intrinsics.checkNotNullParameter(moduleNative, "moduleNative");
            // Replaces the shared instance outright, so objects that still hold the old module
            // keep its ad providers.
            BackgroundBlurModule.setInstance(new BackgroundBlurModule(moduleInters, moduleNative, null));
        }

        /**
         * Turns a missing configuration into an IllegalStateException rather than returning null.
         */
        public final BackgroundBlurModule requireModule() {
            BackgroundBlurModule backgroundBlurModule = BackgroundBlurModule.getInstance();
            if (backgroundBlurModule == null) {
                throw new IllegalStateException("BackgroundBlurModule is not configured");
            }
            return backgroundBlurModule;
        }

        public final void startBlur(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, BackgroundBlurActivity.class));
        }

        public final void startBlurWithImage(Context context, Uri imageUri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageUri, "imageUri");
            Intent intent = new Intent(context, BackgroundBlurActivity.class);
            // The activity reads the image under this key. Callers with no image use startBlur
            // instead.
            intent.putExtra("image_uri", imageUri);
            context.startActivity(intent);
        }
    }
}
