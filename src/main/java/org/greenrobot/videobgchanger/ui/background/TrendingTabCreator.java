/*
 * Singleton producer that returns a new TrendingPhotosFragment on each invoke; PhotosFragment
 * places it at position 0 under the trending title.
 */
package org.greenrobot.videobgchanger.ui.background;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TrendingTabCreator extends Lambda implements Function0 {
    public static final TrendingTabCreator INSTANCE = new TrendingTabCreator();

    TrendingTabCreator() {
        super(0);
    }

    @Override
    public final TrendingPhotosFragment invoke() {
        return TrendingPhotosFragment.companion.newInstance();
    }
}
