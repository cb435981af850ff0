/*
 * Turns a tapped media item into navigation from the background selection screen to the media
 * preview, passing the item in the argument bundle under the key "media".
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import app.nav.ViewIds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.videobgchanger.media.Media;

import kotlin.TuplesKt;
import kotlin.Unit;

import navigation.NavigationHelper;

final class MediaSelectHandler extends Lambda implements Function1 {
    /**
     * Used only to find the NavController; findNavController throws IllegalStateException if the
     * fragment is not inside a navigation host.
     */
    final GalleryVideosFragment fragment;

    public final void onMediaSelected(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        NavigationHelper.navigate(FragmentKt.findNavController(fragment),
                ViewIds.selectBackgroundFragment,
                ViewIds.action_selectBackgroundFragment_to_mediaPreviewFragment,
                BundleKt.bundleOf(TuplesKt.to("media", media)));
    }

    /**
     * A value that is not a Media throws ClassCastException, and a null value fails the parameter
     * check in onMediaSelected.
     */
    public Object invoke(Object value) {
        this.onMediaSelected((Media) value);
        return Unit.INSTANCE;
    }

    MediaSelectHandler(GalleryVideosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
