/*
 * Holds int constants that each copy the same-named id from this package's R class. The constants
 * cover navigation actions, destinations and views of the object remover's layouts. Code elsewhere
 * can read these fields instead of R itself. Each value equals its R counterpart, so the two can
 * be used interchangeably. The private constructor leaves the class as a pure holder of constants.
 */
package galnorio;

/** View, destination and action ids of the object remover's layouts and graph. */
public final class NavIds {
    /**
     * Action ids, named with the source destination, the word to, and the target destination.
     */
    public static final int action_ormNavFragmentEdit_to_ormNavFragmentResult = R.id.action_ormNavFragmentEdit_to_ormNavFragmentResult;
    public static final int action_ormNavFragmentResult_to_ormNavFragmentEdit = R.id.action_ormNavFragmentResult_to_ormNavFragmentEdit;
    public static final int action_ormNavFragmentResult_to_ormNavFragmentHome = R.id.action_ormNavFragmentResult_to_ormNavFragmentHome;
    /**
     * View ids from the object remover's layouts, kept in alphabetical order rather than grouped
     * by screen.
     */
    public static final int adAttributionTv = R.id.adAttributionTv;
    public static final int appIconIv = R.id.appIconIv;
    public static final int appNameTv = R.id.appNameTv;
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int cvEditedImageContainer = R.id.cvEditedImageContainer;
    public static final int flSuccessMessageContainer = R.id.flSuccessMessageContainer;
    public static final int fragmentContainerViewMA = R.id.fragmentContainerViewMA;
    public static final int ivEditFrBackButton = R.id.ivEditFrBackButton;
    public static final int ivEditFrFilterImage = R.id.ivEditFrFilterImage;
    public static final int ivEditFrOriginalImage = R.id.ivEditFrOriginalImage;
    public static final int ivEditFrRedoButton = R.id.ivEditFrRedoButton;
    public static final int ivHomeFrBackButton = R.id.ivHomeFrBackButton;
    public static final int ivHomeFrTitle = R.id.ivHomeFrTitle;
    public static final int ivResultFrDownloadButton = R.id.ivResultFrDownloadButton;
    public static final int ivResultFrEditedImage = R.id.ivResultFrEditedImage;
    public static final int ivResultFrHideShowButton = R.id.ivResultFrHideShowButton;
    public static final int ivResultFrHomeButton = R.id.ivResultFrHomeButton;
    public static final int ivResultFrOriginalImage = R.id.ivResultFrOriginalImage;
    public static final int ivResultFrShareButton = R.id.ivResultFrShareButton;
    public static final int llEditFrBrushContainer = R.id.llEditFrBrushContainer;
    /**
     * Destination ids, which share names with the destinations in the action ids above.
     */
    public static final int ormNavFragmentEdit = R.id.ormNavFragmentEdit;
    public static final int ormNavFragmentResult = R.id.ormNavFragmentResult;
    public static final int ourAppsLayout = R.id.ourAppsLayout;
    public static final int ourAppsRv = R.id.ourAppsRv;
    public static final int processing_layout = R.id.processing_layout;
    public static final int sbEditFrBrush = R.id.sbEditFrBrush;
    public static final int tvEditFrButtonRemove = R.id.tvEditFrButtonRemove;
    public static final int tvEditFrHint = R.id.tvEditFrHint;
    public static final int tvHomeFrCameraButton = R.id.tvHomeFrCameraButton;
    public static final int tvHomeFrDescription = R.id.tvHomeFrDescription;
    public static final int tvHomeFrOpenGalleryButton = R.id.tvHomeFrOpenGalleryButton;
    public static final int tvResultFrContinue = R.id.tvResultFrContinue;

    /**
     * Never instantiated; only the static fields are meant to be read.
     */
    private NavIds() {
    }
}
