/*
 * Handles a tap on a trending video. invoke forwards to onVideoSelected, which parses both the
 * video URL and its thumbnail into Uris and packs them into one Media under the bundle key
 * "media". It then navigates from the background-selection destination to the media preview via
 * NavigationHelper. The stored fragment supplies only the NavController, so the call needs the
 * fragment to be inside a navigation host.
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

import org.greenrobot.videobgchanger.api.TrendingVideo;
import org.greenrobot.videobgchanger.media.Media;

final class VideoSelectHandler extends Lambda<Unit> implements Function1<TrendingVideo, Unit> {
    final TrendingVideosFragment fragment;

    VideoSelectHandler(TrendingVideosFragment trendingVideosFragment) {
        // Arity 1 matches Function1's single argument.
        super(1);
        this.fragment = trendingVideosFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TrendingVideo trendingVideo) {
        onVideoSelected(trendingVideo);
        return Unit.INSTANCE;
    }

    // Opens the media preview with the chosen video and its thumbnail as argument
    public final void onVideoSelected(TrendingVideo video) {
        Intrinsics.checkNotNullParameter(video, "video");
        Pair[] pairs = new Pair[1];
        Uri uri = Uri.parse(video.getUrl());
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        Uri thumbnailUri = Uri.parse(video.getThumbnail());
        Intrinsics.checkNotNullExpressionValue(thumbnailUri, "parse(...)");
        // Unlike the photo handler, this uses the five-argument Media constructor, which also
        // takes the thumbnail Uri.
        Pair pair = TuplesKt.to("media", new Media(uri, 0L, 0L, 0, thumbnailUri));
        NavController navController = FragmentKt.findNavController(this.fragment);
        int destinationId = ViewIds.selectBackgroundFragment;
        int actionId = ViewIds.action_selectBackgroundFragment_to_mediaPreviewFragment;
        pairs[0] = pair;
        // The same destination and action ids as for photos are used, so both kinds of media open
        // the same preview.
        NavigationHelper.navigate(navController, destinationId, actionId, BundleKt.bundleOf(pairs));
    }
}
