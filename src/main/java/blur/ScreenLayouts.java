/*
 * Mirrors the blur screens' layout resource ids from res.R into this package; the private
 * constructor keeps it a pure holder of constants.
 */
package blur;

import res.R;

/** Layouts of the background-blur screens. */
public final class ScreenLayouts {
    private ScreenLayouts() {
    }

    public static final int mn_bb_activity_background_blur = R.layout.mn_bb_activity_background_blur;
    public static final int mn_bb_fragment_home = R.layout.mn_bb_fragment_home;
    public static final int mn_bb_item_our_app = R.layout.mn_bb_item_our_app;
    public static final int mn_bb_fragment_share_dialog = R.layout.mn_bb_fragment_share_dialog;
}
