/*
 * Re-exports one integer resource id from R in a class that cannot be instantiated.
 */
package app.nav;

import app.R;

/** Integers of the video bg changer read in code. */
public final class IntegerRes {
    public static final int mn_vbc_camera_duration_slider_max = R.integer.mn_vbc_camera_duration_slider_max;

    private IntegerRes() {
    }
}
