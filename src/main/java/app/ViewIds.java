/*
 * Republishes view ids from R.id of this package as constants on one final holder, so callers can
 * name each id through ViewIds instead of R.id. Each field is assigned the R.id field of the same
 * name and nothing more, so an id renamed or dropped from R.id makes this class fail to compile
 * instead of leaving a stale value.
 */
package app;

/** Background remover view ids read through this holder. */
public final class ViewIds {
    /**
     * The field name matches its R.id source throughout; keep that when adding ids, since callers
     * look ids up by these names.
     */
    public static final int addBackground = R.id.addBackground;
    public static final int addText = R.id.addText;
    public static final int backgroundsLL = R.id.backgroundsLL;
    public static final int bgImage = R.id.bgImage;
    public static final int bgList = R.id.bgList;
    public static final int bgOptionsLL = R.id.bgOptionsLL;
    public static final int bgRV = R.id.bgRV;
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int bottomLL = R.id.bottomLL;
    public static final int bottomOptionsLL = R.id.bottomOptionsLL;
    public static final int bottomRL = R.id.bottomRL;
    public static final int cancelTV = R.id.cancelTV;
    public static final int checkersView = R.id.checkersView;
    public static final int cvNonModelWrapper = R.id.cvNonModelWrapper;
    public static final int flLoadingWrapper = R.id.flLoadingWrapper;
    public static final int freeHandView = R.id.freeHandView;
    public static final int galleyButton = R.id.galleyButton;
    public static final int ivHomeBack = R.id.ivHomeBack;
    public static final int ivHomeSave = R.id.ivHomeSave;
    public static final int ivSelectedImage = R.id.ivSelectedImage;
    public static final int llBtnCamera = R.id.llBtnCamera;
    public static final int llBtnGallery = R.id.llBtnGallery;
    public static final int llMainToolbar = R.id.llMainToolbar;
    public static final int loading = R.id.loading;
    public static final int loadingLL = R.id.loadingLL;
    public static final int mainAppbarLayout = R.id.mainAppbarLayout;
    /**
     * A navigation host id sits among the view ids; res.ViewIds has a field of the same name, but
     * each holder reads it from its own package's R.id.
     */
    public static final int nav_host_fragment_br_purple = R.id.nav_host_fragment_br_purple;
    public static final int next = R.id.next;
    public static final int nextTV = R.id.nextTV;
    public static final int noBgIC = R.id.noBgIC;
    public static final int noneIV = R.id.noneIV;
    public static final int resultIV = R.id.resultIV;
    public static final int rvBackgroundList = R.id.rvBackgroundList;
    public static final int saveTV = R.id.saveTV;
    public static final int selectedBG = R.id.selectedBG;
    public static final int shareTV = R.id.shareTV;
    public static final int stickerView = R.id.stickerView;
    public static final int toolbar = R.id.toolbar;
    public static final int topCV = R.id.topCV;

    /**
     * No instances are made; every member is static.
     */
    private ViewIds() {
    }
}
