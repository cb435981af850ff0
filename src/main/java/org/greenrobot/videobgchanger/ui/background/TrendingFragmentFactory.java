/*
 * Zero-argument function whose invoke builds a new TrendingVideosFragment on every call;
 * VideosFragment pairs its single shared INSTANCE with the trending tab title.
 */
package org.greenrobot.videobgchanger.ui.background;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrendingFragmentFactory extends Lambda implements Function0 {
    @Override
    public final TrendingVideosFragment invoke() {
        return TrendingVideosFragment.companion.newInstance();
    }

    public static final TrendingFragmentFactory INSTANCE = new TrendingFragmentFactory();

    TrendingFragmentFactory() {
        super(0);
    }
}
