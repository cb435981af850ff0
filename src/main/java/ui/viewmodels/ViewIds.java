/*
 * Exposes ids from the imported org.greenrobot.body_editor R.id as constants of one holder in
 * package ui.viewmodels, each under the exact name it has in R.id. Because R is imported from
 * another package, the values come from that package's R.id and not from one in ui.viewmodels,
 * while app.ViewIds and res.ViewIds read the R.id of their own packages. The fields mix view ids,
 * ids named as navigation destinations and hosts, and two ids named as navigation actions. Each
 * field is a direct copy of one R.id field, so a removed or renamed id makes this class fail to
 * compile.
 */
package ui.viewmodels;

import org.greenrobot.body_editor.R;

/** Ids of the body editor's id resources, under the names its code uses. */
public final class ViewIds {
    /**
     * Placed before the fields but works the same way: no instances can be made, and callers reach
     * every id as ViewIds plus the field name.
     */
    private ViewIds() {
    }

    /**
     * This field and the next are named as navigation actions. The first shares its name with a
     * field in res.ViewIds, but here the value comes from the imported R.id, so the two constants
     * need not be equal.
     */
    public static final int action_navEditorFragmentPurple_to_navResultFragmentPurple = R.id.action_navEditorFragmentPurple_to_navResultFragmentPurple;
    public static final int action_navSelectPhotoSourceFragment_to_navEditorFragmentPurple = R.id.action_navSelectPhotoSourceFragment_to_navEditorFragmentPurple;
    public static final int adAttributionTv = R.id.adAttributionTv;
    public static final int appIconIv = R.id.appIconIv;
    public static final int appNameTv = R.id.appNameTv;
    public static final int backIV = R.id.backIV;
    /**
     * Two host-style ids are kept, be_nav_host_fragment here and
     * nav_host_fragment_body_editor_purple below. A findFragmentById lookup finds the host only
     * under the id its layout declares, so code must pick the matching one.
     */
    public static final int be_nav_host_fragment = R.id.be_nav_host_fragment;
    public static final int bgRL = R.id.bgRL;
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int btnFemale = R.id.btnFemale;
    public static final int btnMale = R.id.btnMale;
    public static final int cameraTV = R.id.cameraTV;
    public static final int categoriesRV = R.id.categoriesRV;
    public static final int categoryImage = R.id.categoryImage;
    public static final int categoryName = R.id.categoryName;
    public static final int clAdsControlsWrapper = R.id.clAdsControlsWrapper;
    public static final int clImagePickerWrapper = R.id.clImagePickerWrapper;
    public static final int flBtnGetPro = R.id.flBtnGetPro;
    public static final int flBtnWatchRewardedAd = R.id.flBtnWatchRewardedAd;
    public static final int flLoadingWrapper = R.id.flLoadingWrapper;
    public static final int galleyTV = R.id.galleyTV;
    public static final int genderSelect = R.id.genderSelect;
    public static final int indicator = R.id.indicator;
    public static final int itemImage = R.id.itemImage;
    public static final int ivCloseDialog = R.id.ivCloseDialog;
    public static final int ivHomeBack = R.id.ivHomeBack;
    public static final int ivHomeDone = R.id.ivHomeDone;
    public static final int ivImageResult = R.id.ivImageResult;
    public static final int llAdsInfoWrapper = R.id.llAdsInfoWrapper;
    public static final int llBtnCamera = R.id.llBtnCamera;
    public static final int llBtnGallery = R.id.llBtnGallery;
    public static final int llBtnSaveMakeUp = R.id.llBtnSaveMakeUp;
    public static final int llTransparencyWrapper = R.id.llTransparencyWrapper;
    public static final int mainAppbarLayout = R.id.mainAppbarLayout;
    public static final int man = R.id.man;
    /**
     * Destination ids that the two action ids above are named after.
     */
    public static final int navEditorFragmentPurple = R.id.navEditorFragmentPurple;
    public static final int navSelectPhotoSourceFragment = R.id.navSelectPhotoSourceFragment;
    public static final int nav_host_fragment_body_editor_purple = R.id.nav_host_fragment_body_editor_purple;
    public static final int ourAppsLayout = R.id.ourAppsLayout;
    public static final int ourAppsRv = R.id.ourAppsRv;
    public static final int resultFragment = R.id.resultFragment;
    public static final int resultIV = R.id.resultIV;
    public static final int saveTV = R.id.saveTV;
    public static final int shareTV = R.id.shareTV;
    public static final int stickerAlphaSB = R.id.stickerAlphaSB;
    public static final int stickerListRV = R.id.stickerListRV;
    public static final int stickerView = R.id.stickerView;
    public static final int titleTV = R.id.titleTV;
    public static final int toolbar = R.id.toolbar;
    public static final int topRL = R.id.topRL;
    public static final int tvModuleTitle = R.id.tvModuleTitle;
    public static final int tvOpacityPercentage = R.id.tvOpacityPercentage;
    public static final int tvRewardedAdDesc = R.id.tvRewardedAdDesc;
    public static final int tvShareFacebook = R.id.tvShareFacebook;
    public static final int tvShareInstagram = R.id.tvShareInstagram;
    public static final int tvShareMore = R.id.tvShareMore;
    public static final int tvShareWhatsApp = R.id.tvShareWhatsApp;
    /**
     * Names such as man, women, btnMale and btnFemale are kept exactly as in R.id; renaming one
     * here breaks every caller that uses it through this holder.
     */
    public static final int women = R.id.women;
}
