/*
 * Singleton producer that creates a new PhotosFragment each time it is invoked;
 * SelectBackgroundFragment pairs it with the photos tab title.
 */
package org.greenrobot.videobgchanger.ui.background;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PhotosTabCreator extends Lambda implements Function0 {
    public static final PhotosTabCreator INSTANCE;

    PhotosTabCreator() {
        super(0);
    }

    @Override
    public final PhotosFragment invoke() {
        return PhotosFragment.Companion.newInstance();
    }

    static {
        INSTANCE = new PhotosTabCreator();
    }
}
