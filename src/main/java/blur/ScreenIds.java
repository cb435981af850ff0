/*
 * Mirrors view ids from res.R as constants in this package, one per R.id entry with the same name,
 * for the blur screens' code. Each holds the same int as its R.id counterpart, so comparing a
 * view's getId() with either gives the same answer.
 */
package blur;

import res.R;

/** View ids of the background-blur screens' layouts. */
public final class ScreenIds {
    /**
     * Private so the class is never instantiated; it only groups these values.
     */
    private ScreenIds() {
    }

    /**
     * Each name here must match an R.id entry exactly; renaming or removing an id in the layouts
     * stops the matching line from compiling.
     */
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int control = R.id.control;
    public static final int iv_back = R.id.iv_back;
    public static final int preview = R.id.preview;
    public static final int preview_overlay = R.id.preview_overlay;
    public static final int sb_blur_density = R.id.sb_blur_density;
    public static final int sp_images_bottom = R.id.sp_images_bottom;
    public static final int textView = R.id.textView;
    public static final int textView3 = R.id.textView3;
    public static final int tut_layout = R.id.tut_layout;
    public static final int tv_blur_density = R.id.tv_blur_density;
    public static final int tv_camera = R.id.tv_camera;
    public static final int tv_gallery = R.id.tv_gallery;
    public static final int tv_save = R.id.tv_save;
    public static final int adAttributionTv = R.id.adAttributionTv;
    public static final int appIconIv = R.id.appIconIv;
    public static final int appNameTv = R.id.appNameTv;
    public static final int bg_view = R.id.bg_view;
    public static final int btn_layout = R.id.btn_layout;
    public static final int btnSave = R.id.btnSave;
    public static final int btnShare = R.id.btnShare;
    public static final int cvImageWrapper = R.id.cvImageWrapper;
    public static final int imageView2 = R.id.imageView2;
    public static final int imageView3 = R.id.imageView3;
    public static final int iv_close = R.id.iv_close;
    public static final int ivImage = R.id.ivImage;
    public static final int ourAppsLayout = R.id.ourAppsLayout;
    public static final int ourAppsRv = R.id.ourAppsRv;
    public static final int sp_mid_image = R.id.sp_mid_image;
    public static final int textView7 = R.id.textView7;
    public static final int textView8 = R.id.textView8;
    public static final int textView9 = R.id.textView9;
    public static final int imageView4 = R.id.imageView4;
    public static final int iv_animated_tut = R.id.iv_animated_tut;
    public static final int iv_overlay = R.id.iv_overlay;
    public static final int textView2 = R.id.textView2;
    public static final int textView4 = R.id.textView4;
    public static final int textView5 = R.id.textView5;
    public static final int textView6 = R.id.textView6;
    public static final int tv_tut_camera = R.id.tv_tut_camera;
    public static final int tv_tut_gallery = R.id.tv_tut_gallery;
}
