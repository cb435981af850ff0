/*
 * Handles a tap on a trending photo. invoke forwards to onPhotoSelected, which turns the photo's
 * URL into a Uri and wraps it in a Media stored under the bundle key "media". It then navigates
 * from the background-selection destination to the media preview through NavigationHelper. The
 * fragment reference is used only to look up its NavController, so the handler must run while that
 * fragment is hosted by a navigation host; otherwise findNavController throws.
 */
package org.greenrobot.videobgchanger.ui.background;

import android.net.Uri;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.nav.ViewIds;

import navigation.NavigationHelper;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.videobgchanger.api.TrendingPhoto;
import org.greenrobot.videobgchanger.media.Media;

final class PhotoSelectHandler extends Lambda<Unit> implements Function1<TrendingPhoto, Unit> {
    final TrendingPhotosFragment fragment;

    PhotoSelectHandler(TrendingPhotosFragment fragment) {
        // Arity 1 matches Function1, which takes one argument.
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TrendingPhoto trendingPhoto) {
        onPhotoSelected(trendingPhoto);
        return Unit.INSTANCE;
    }

    // Opens the media preview with the chosen photo as argument
    public final void onPhotoSelected(TrendingPhoto photo) {
        Intrinsics.checkNotNullParameter(photo, "photo");
        Pair[] pairs = new Pair[1];
        Uri uri = Uri.parse(photo.getUrl());
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        // Photos use the seven-argument Media constructor, while the video handler uses a
        // five-argument one that also carries a thumbnail Uri.
        Pair pair = TuplesKt.to("media", new Media(uri, 0L, 0L, 1, null, 16, null));
        NavController navController = FragmentKt.findNavController(this.fragment);
        int destinationId = ViewIds.selectBackgroundFragment;
        int actionId = ViewIds.action_selectBackgroundFragment_to_mediaPreviewFragment;
        pairs[0] = pair;
        // The start destination id and the action id are passed separately, with a bundle holding
        // the single "media" entry.
        NavigationHelper.navigate(navController, destinationId, actionId, BundleKt.bundleOf(pairs));
    }
}
