/*
 * Gathers ids from R.id of package res into one final holder: mostly view ids, plus ids named as
 * navigation destinations and one named as a navigation action. Every field copies the R.id field
 * of the same name, so removing or renaming an id there makes this class fail to compile. Several
 * names, such as bottomLL, cancelTV and stickerView, also appear in app.ViewIds. These constants
 * are read from res's own R.id, so the same name in the two holders need not carry the same value.
 */
package res;

/** Background remover view, destination and action ids read through this holder. */
public final class ViewIds {
    public static final int abcTV = R.id.abcTV;
    /**
     * Named as a move from navEditorFragmentPurple to navResultFragmentPurple;
     * ui.viewmodels.ViewIds holds a field of the same name, read from another package's R.id.
     */
    public static final int action_navEditorFragmentPurple_to_navResultFragmentPurple = R.id.action_navEditorFragmentPurple_to_navResultFragmentPurple;
    public static final int adAttributionTv = R.id.adAttributionTv;
    public static final int appIconIv = R.id.appIconIv;
    public static final int appNameTv = R.id.appNameTv;
    public static final int bgIV = R.id.bgIV;
    public static final int boldTV = R.id.boldTV;
    public static final int bottomLL = R.id.bottomLL;
    public static final int btnDownloadIv = R.id.btnDownloadIv;
    public static final int btnShareIv = R.id.btnShareIv;
    public static final int camera = R.id.camera;
    public static final int cancelTV = R.id.cancelTV;
    public static final int checkersView = R.id.checkersView;
    public static final int cvNonModelWrapper = R.id.cvNonModelWrapper;
    public static final int doneTV = R.id.doneTV;
    public static final int fontsRV = R.id.fontsRV;
    public static final int freeHandView = R.id.freeHandView;
    public static final int gallery = R.id.gallery;
    public static final int guidelineHorizontal60 = R.id.guidelineHorizontal60;
    public static final int icBackIv = R.id.icBackIv;
    public static final int italicTV = R.id.italicTV;
    public static final int ivCloseDialog = R.id.ivCloseDialog;
    public static final int ivImageBackground = R.id.ivImageBackground;
    public static final int ivImageResult = R.id.ivImageResult;
    public static final int llBackgroundListWrapper = R.id.llBackgroundListWrapper;
    public static final int main_nav_host_fragment = R.id.main_nav_host_fragment;
    public static final int navEditorFragmentPurple = R.id.navEditorFragmentPurple;
    /**
     * The same name as a field in app.ViewIds, read here from res's R.id.
     */
    public static final int nav_host_fragment_br_purple = R.id.nav_host_fragment_br_purple;
    public static final int ourAppsRv = R.id.ourAppsRv;
    public static final int ourAppsTv = R.id.ourAppsTv;
    public static final int result = R.id.result;
    public static final int resultIV = R.id.resultIV;
    public static final int resultOurAppsFragment = R.id.resultOurAppsFragment;
    public static final int rvBackgroundList = R.id.rvBackgroundList;
    public static final int stickerView = R.id.stickerView;
    public static final int textColorRV = R.id.textColorRV;
    public static final int textPreview = R.id.textPreview;
    public static final int titleTv = R.id.titleTv;
    public static final int topLL = R.id.topLL;
    public static final int tvResultApply = R.id.tvResultApply;

    /**
     * No instances are made; callers reach each id as a static field.
     */
    private ViewIds() {
    }
}
