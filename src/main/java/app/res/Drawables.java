/*
 * Re-exports four drawable resource ids from R in a class that cannot be instantiated.
 */
package app.res;

import app.R;

/** Drawables of the video bg changer's sound list. */
public final class Drawables {
    /**
     * Each value equals its R.drawable field, so either reference loads the same drawable.
     */
    public static final int mn_vbc_btn_pause_music = R.drawable.mn_vbc_btn_pause_music;
    public static final int mn_vbc_btn_play_music = R.drawable.mn_vbc_btn_play_music;
    public static final int mn_vbc_radio_selected = R.drawable.mn_vbc_radio_selected;
    public static final int mn_vbc_radio_unselected = R.drawable.mn_vbc_radio_unselected;

    private Drawables() {
    }
}
