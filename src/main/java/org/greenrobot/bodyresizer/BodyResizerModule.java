/*
 * Keeps one process-wide BodyResizerModule that wraps a BannerAdLoader. The accessor's init stores
 * it, and requireInstance reads it back, throwing until init or setInstance has stored a non-null
 * module. The accessor can also start BodyResizerActivity from a Context.
 */
package org.greenrobot.bodyresizer;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads2.BannerAdLoader;

public final class BodyResizerModule {

    private final BannerAdLoader moduleNative;

    private BodyResizerModule(
            @NonNull final BannerAdLoader moduleNative
    ) {
        this.moduleNative = moduleNative;
    }

    /**
     * A static field with no synchronization. Calling setInstance(null) clears it, and
     * requireInstance then throws again.
     */
    private static BodyResizerModule instance;

    public static final ModuleAccessor accessor = new ModuleAccessor();

    @Nullable
    public static BodyResizerModule getInstance() {
        return instance;
    }

    public static void setInstance(@Nullable BodyResizerModule bodyResizerModule) {
        BodyResizerModule.instance = bodyResizerModule;
    }

    public final BannerAdLoader getModuleNative() {
        return moduleNative;
    }

    public static final class ModuleAccessor {

        private ModuleAccessor() {
        }

        /**
         * Each call builds a new module and replaces the stored one, so the loader from the last
         * call wins.
         */
        public final void init(@NonNull final BannerAdLoader moduleNative) {
            setInstance(new BodyResizerModule(moduleNative));
        }

        @NonNull
        public final BodyResizerModule requireInstance() {
            BodyResizerModule instance = BodyResizerModule.getInstance();
            if (instance == null) {
                throw new IllegalStateException("BodyResizerModule is not configured");
            }
            return instance;
        }


        /**
         * Builds an explicit Intent for BodyResizerActivity with no extras or flags.
         */
        public final void launchActivity(final Context context) {
            context.startActivity(new Intent(context, BodyResizerActivity.class));
        }
    }
}
