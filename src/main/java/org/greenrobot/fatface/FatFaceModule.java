/*
 * Holds, for the whole process, the interstitial provider and banner loader that FatFaceActivity
 * uses, and launches that activity. init must run before the activity is created, since the
 * activity reaches both through requireInstance. Calling init again replaces the held instance.
 */
package org.greenrobot.fatface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;

public final class FatFaceModule {
    private FatFaceModule(InterstitialProvider interstitials, BannerAdLoader nativeModule) {
        this.interstitials = interstitials;
        this.nativeModule = nativeModule;
    }

    public static final Companion companion = new Companion();
    private static FatFaceModule instance;
    private final InterstitialProvider interstitials;
    private final BannerAdLoader nativeModule;

    public final InterstitialProvider getInterstitials() {
        return interstitials;
    }

    public final BannerAdLoader getNativeModule() {
        return nativeModule;
    }

    public static final class Companion {
        private Companion() {
        }
        public final FatFaceModule requireInstance() {
            FatFaceModule module = FatFaceModule.instance;
            if (module == null) {
                // Thrown whenever init has not yet run in this process.
                throw new IllegalStateException("FatFaceModule is not configured");
            }
            return module;
        }

        public final void init(InterstitialProvider moduleInters, BannerAdLoader moduleNative) {
            Intrinsics.checkNotNullParameter(moduleInters, "moduleInters");
            Intrinsics.checkNotNullParameter(moduleNative, "moduleNative");
            FatFaceModule.instance = new FatFaceModule(moduleInters, moduleNative);
        }

        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity, as Android
         * requires that flag when starting from a non-Activity context.
         */
        public final void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, FatFaceActivity.class);
            context.startActivity(intent);
        }

        public final void startActivityWithImage(Context context, Uri imageUri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageUri, "imageUri");
            Intent intent = new Intent(context, FatFaceActivity.class);
            // FatFaceActivity reads this same "image_uri" key back in onCreate.
            intent.putExtra("image_uri", imageUri);
            context.startActivity(intent);
        }
    }
}
