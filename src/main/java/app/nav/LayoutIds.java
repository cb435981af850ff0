/*
 * Copies each layout resource id from R into a constant, so the binding classes inflate through
 * LayoutIds rather than through R directly. Each constant keeps the layout's own name, and the
 * private constructor leaves the class as a holder only.
 */
package app.nav;

import app.R;

/** Layouts of the video bg changer that its bindings inflate. */
public final class LayoutIds {
    /**
     * The activity layout; its binding casts the inflated root to ConstraintLayout.
     */
    public static final int mn_vbc_activity_video_bg_changer = R.layout.mn_vbc_activity_video_bg_changer;
    public static final int mn_vbc_fragment_add_sound = R.layout.mn_vbc_fragment_add_sound;
    /**
     * Fragment screens follow, then the item layouts and one partial layout. If a layout is
     * renamed, its name must change here too, or the R reference no longer compiles.
     */
    public static final int mn_vbc_fragment_camera = R.layout.mn_vbc_fragment_camera;
    public static final int mn_vbc_fragment_completed_work = R.layout.mn_vbc_fragment_completed_work;
    public static final int mn_vbc_fragment_home = R.layout.mn_vbc_fragment_home;
    public static final int mn_vbc_fragment_media_preview = R.layout.mn_vbc_fragment_media_preview;
    public static final int mn_vbc_fragment_media_thumbs = R.layout.mn_vbc_fragment_media_thumbs;
    public static final int mn_vbc_fragment_photos = R.layout.mn_vbc_fragment_photos;
    public static final int mn_vbc_fragment_process = R.layout.mn_vbc_fragment_process;
    public static final int mn_vbc_fragment_save_warning_dialog = R.layout.mn_vbc_fragment_save_warning_dialog;
    public static final int mn_vbc_fragment_select_background = R.layout.mn_vbc_fragment_select_background;
    public static final int mn_vbc_fragment_share = R.layout.mn_vbc_fragment_share;
    public static final int mn_vbc_fragment_video_source = R.layout.mn_vbc_fragment_video_source;
    public static final int mn_vbc_fragment_video_source_warning_dialog = R.layout.mn_vbc_fragment_video_source_warning_dialog;
    public static final int mn_vbc_fragment_videos = R.layout.mn_vbc_fragment_videos;
    /**
     * The item_ layouts are inflated once per row; ItemAudioBinding, ItemMediaBinding and
     * ItemOurAppBinding use three of them.
     */
    public static final int mn_vbc_item_audio = R.layout.mn_vbc_item_audio;
    public static final int mn_vbc_item_media = R.layout.mn_vbc_item_media;
    public static final int mn_vbc_item_our_app = R.layout.mn_vbc_item_our_app;
    public static final int mn_vbc_item_video = R.layout.mn_vbc_item_video;
    public static final int mn_vbc_item_video_thumb = R.layout.mn_vbc_item_video_thumb;
    public static final int mn_vbc_layout_partial_access_manage = R.layout.mn_vbc_layout_partial_access_manage;

    private LayoutIds() {
    }
}
