/*
 * Singleton producer that builds a new VideosFragment each time it is invoked;
 * SelectBackgroundFragment places it at position 0 under the videos tab title.
 */
package org.greenrobot.videobgchanger.ui.background;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class VideosTabCreator extends Lambda implements Function0 {
    public static final VideosTabCreator INSTANCE;

    VideosTabCreator() {
        super(0);
    }

    @Override
    public final VideosFragment invoke() {
        return VideosFragment.companion.createInstance();
    }

    static {
        INSTANCE = new VideosTabCreator();
    }
}
