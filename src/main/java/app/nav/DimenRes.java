/*
 * Re-exports one dimension resource id from R in a class that cannot be instantiated.
 */
package app.nav;

import app.R;

/** Dimensions of the video bg changer read in code. */
public final class DimenRes {
    public static final int mn_vbc_video_thumb_corner_radius = R.dimen.mn_vbc_video_thumb_corner_radius;

    private DimenRes() {
    }
}
