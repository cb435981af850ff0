/*
 * Singleton producer that creates a new GalleryPhotosFragment on each invoke; PhotosFragment pairs
 * it with the gallery tab title.
 */
package org.greenrobot.videobgchanger.ui.background;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class GalleryTabCreator extends Lambda implements Function0 {
    public static final GalleryTabCreator INSTANCE = new GalleryTabCreator();

    GalleryTabCreator() {
        super(0);
    }

    @Override
    public final GalleryPhotosFragment invoke() {
        return GalleryPhotosFragment.Companion.create();
    }
}
