// Stand-in for MediaPipe's AndroidAssetUtil: no native graph runs, so there is no native asset
// manager to hand the app's assets to.
package com.google.mediapipe.framework;

import android.content.Context;

public final class AndroidAssetUtil {
    private AndroidAssetUtil() {
    }

    public static boolean initializeNativeAssetManager(Context context) {
        return true;
    }
}
