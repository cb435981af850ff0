/*
 * Zero-argument function whose invoke builds a new GalleryVideosFragment on every call;
 * VideosFragment pairs its single shared INSTANCE with the gallery tab title.
 */
package org.greenrobot.videobgchanger.ui.background;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GalleryFragmentFactory extends Lambda implements Function0 {
    @Override
    public final GalleryVideosFragment invoke() {
        return GalleryVideosFragment.Companion.newInstance();
    }

    public static final GalleryFragmentFactory INSTANCE = new GalleryFragmentFactory();

    GalleryFragmentFactory() {
        super(0);
    }
}
