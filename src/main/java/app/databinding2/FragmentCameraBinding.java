package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.talvovo.android.cameraapp.R;

/**
 * ViewBinding for `fragment_camera.xml`.
 * ---------------------------------------------------------------------------
 * PURPOSE:
 *   Provides direct, type-safe references to all UI elements in the camera
 *   interface, instead of manual findViewById() calls.
 *
 * PROVIDES:
 *   - getRoot(): Root layout of the camera screen.
 *   - Buttons: Capture, Switch Camera, Flash, Exposure, Grid, Timer, Gallery, Home and Hair Color.
 *   - Sub-Menus: Options for Flash mode and Timer selection.
 *   - Indicators: Countdown text and camera mode selector.
 *   - Overlays & Sliders: Grid lines overlay and zoom slider (id sliderExposure).
 *   - Camera Feed: The camera preview view.
 * ------------------------------------------------------------------------
 */
public final class FragmentCameraBinding implements ViewBinding {

    /** The root view of the layout, which is a ConstraintLayout. */
    @NonNull private final ConstraintLayout rootView;

    // --- UI Elements ---

    /** Gallery button. */
    @NonNull public final ImageButton galleryButton;

    /** Button to take a picture. */
    @NonNull public final ImageButton takePictureButton;

    /** Button to switch the camera. */
    @NonNull public final ImageButton switchCameraButton;

    /** Flash button. */
    @NonNull public final ImageButton flashButton;

    /** LinearLayout containing the sub-buttons for flash modes (Off, On, Auto). */
    @NonNull public final LinearLayout flashOptions;

    /** Grid button. */
    @NonNull public final ImageButton gridButton;

    /** Timer button. */
    @NonNull public final ImageButton timerButton;

    /** LinearLayout containing the sub-buttons for timer options (Off, 2, 5, 10). */
    @NonNull public final LinearLayout timerOptions;

    /** Exposure button. */
    @NonNull public final ImageButton exposureButton;

    /** The PreviewView where the camera feed is displayed. */
    @NonNull public final PreviewView previewView;

    /** Slider with id sliderExposure; CameraFragment uses its 0..1 value as the linear zoom. */
    @NonNull public final Slider exposureSlider;

    /** Frame layout with id flExposure. */
    @NonNull public final FrameLayout exposureLayout;

    /** RecyclerView for the camera mode selector. */
    @NonNull public final RecyclerView cameraModeSelector;

    /** Text view for the countdown. */
    @NonNull public final TextView countDownText;

    /** Home button. */
    @NonNull public final ImageButton homeButton;

    /** Background view at the bottom. */
    @NonNull public final View bottomBgView;

    /** Secondary background view. */
    @NonNull public final View bg2View;

    /** Group of the horizontal and vertical grid lines. */
    @NonNull public final Group gridLinesGroup;

    /** The four components defining the camera grid overlay. */
    @NonNull public final View horizontalGridLine1;
    @NonNull public final View horizontalGridLine2;
    @NonNull public final View verticalGridLine1;
    @NonNull public final View verticalGridLine2;

    // Sub-buttons for Flash and Timer options
    /** Button to set Flash mode to Off. */
    @NonNull public final ImageButton flashOffButton;
    /** Button to set Flash mode to On. */
    @NonNull public final ImageButton flashOnButton;
    /** Button to set Flash mode to Auto. */
    @NonNull public final ImageButton flashAutoButton;
    /** Button to set Timer to Off. */
    @NonNull public final ImageButton timerOffButton;
    /** Button to set Timer to 2 seconds. */
    @NonNull public final ImageButton timer2Button;
    /** Button to set Timer to 5 seconds. */
    @NonNull public final ImageButton timer5Button;
    /** Button to set Timer to 10 seconds. */
    @NonNull public final ImageButton timer10Button;

    /** Hair color button. */
    @NonNull public final ImageButton hairColorButton;

    /** Constructor for the binding class. */
    private FragmentCameraBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton galleryButton,
            @NonNull ImageButton takePictureButton,
            @NonNull ImageButton switchCameraButton,
            @NonNull ImageButton flashButton,
            @NonNull LinearLayout flashOptions,
            @NonNull ImageButton gridButton,
            @NonNull ImageButton timerButton,
            @NonNull LinearLayout timerOptions,
            @NonNull ImageButton exposureButton,
            @NonNull PreviewView previewView,
            @NonNull Slider sliderExposure,
            @NonNull FrameLayout flExposure,
            @NonNull RecyclerView cameraModeSelector,
            @NonNull TextView countDownText,
            @NonNull ImageButton homeButton,
            @NonNull View bottomBgView,
            @NonNull View bg2View,
            @NonNull Group gridLinesGroup,
            @NonNull View horizontalLine1,
            @NonNull View horizontalLine2,
            @NonNull View verticalLine1,
            @NonNull View verticalLine2,
            @NonNull ImageButton flashOffButton,
            @NonNull ImageButton flashOnButton,
            @NonNull ImageButton flashAutoButton,
            @NonNull ImageButton timerOffButton,
            @NonNull ImageButton timer2Button,
            @NonNull ImageButton timer5Button,
            @NonNull ImageButton timer10Button,
            @NonNull ImageButton hairColorButton) {
        // No checks here, because bind() has already rejected every null view.
        this.rootView = rootView;
        this.galleryButton = galleryButton;
        this.takePictureButton = takePictureButton;
        this.switchCameraButton = switchCameraButton;
        this.flashButton = flashButton;
        this.flashOptions = flashOptions;
        this.gridButton = gridButton;
        this.timerButton = timerButton;
        this.timerOptions = timerOptions;
        this.exposureButton = exposureButton;
        this.previewView = previewView;
        this.exposureSlider = sliderExposure;
        this.exposureLayout = flExposure;
        this.cameraModeSelector = cameraModeSelector;
        this.countDownText = countDownText;
        this.homeButton = homeButton;
        this.bottomBgView = bottomBgView;
        this.bg2View = bg2View;
        this.gridLinesGroup = gridLinesGroup;
        this.horizontalGridLine1 = horizontalLine1;
        this.horizontalGridLine2 = horizontalLine2;
        this.verticalGridLine1 = verticalLine1;
        this.verticalGridLine2 = verticalLine2;
        this.flashOffButton = flashOffButton;
        this.flashOnButton = flashOnButton;
        this.flashAutoButton = flashAutoButton;
        this.timerOffButton = timerOffButton;
        this.timer2Button = timer2Button;
        this.timer5Button = timer5Button;
        this.timer10Button = timer10Button;
        this.hairColorButton = hairColorButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Standard factory method which inflates the required View and calls bind().
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of FragmentCameraBinding linked to the inflated root view.
     */
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Standard factory method which inflates the required View and calls bind(),
     * handling attachment to the parent ViewGroup if needed.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The optional parent view to attach to.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return A new instance of FragmentCameraBinding linked to the inflated root view.
     */
    @NonNull
    public static FragmentCameraBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind() gets the layout root and not the parent. A
        // non-null parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_camera, parent, false);
        // attachToParent true requires a non-null parent, or addView is called on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view by finding and caching references to all
     * contained UI elements.
     *
     * @param rootView The layout's root view to search for elements by ID.
     * @return A new instance of FragmentCameraBinding populated with all view references.
     * @throws NullPointerException if an expected view ID is missing from the layout.
     */
    @NonNull
    public static FragmentCameraBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. After a break it still holds the id that came back
        // null, and the message below is built from it.
        int id;
        missingId:
        {
            // Lookups run in alphabetical id order, which has nothing to do with the constructor
            // order. The first absent id in this order is the one reported. For example, if both
            // btnFlash and viewFinder are missing, the message names btnFlash.
            id = R.id.bottom_bg_view;
            // A view found under a listed id but of another class throws ClassCastException on
            // this assignment, not the missing-view exception.
            View bottomBgView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBgView == null) break missingId;

            id = R.id.btnExposure;
            ImageButton exposureButton = ViewBindings.findChildViewById(rootView, id);
            if (exposureButton == null) break missingId;

            id = R.id.btnFlash;
            ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) break missingId;

            // Each flash sub-button is looked up from the root on its own, so each must exist even
            // though its container llFlashOptions is bound too.
            id = R.id.btnFlashAuto;
            ImageButton btnFlashAuto = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashAuto == null) break missingId;

            id = R.id.btnFlashOff;
            ImageButton btnFlashOff = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashOff == null) break missingId;

            id = R.id.btnFlashOn;
            ImageButton btnFlashOn = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashOn == null) break missingId;

            id = R.id.btnGallery;
            ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) break missingId;

            id = R.id.btnGrid;
            ImageButton gridButton = ViewBindings.findChildViewById(rootView, id);
            if (gridButton == null) break missingId;

            id = R.id.btn_hair_color;
            ImageButton hairColorButton = ViewBindings.findChildViewById(rootView, id);
            if (hairColorButton == null) break missingId;

            id = R.id.btn_home;
            ImageButton homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) break missingId;

            id = R.id.btnSwitchCamera;
            ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraButton == null) break missingId;

            id = R.id.btnTakePicture;
            ImageButton takePictureButton = ViewBindings.findChildViewById(rootView, id);
            if (takePictureButton == null) break missingId;

            id = R.id.btnTimer;
            ImageButton timerButton = ViewBindings.findChildViewById(rootView, id);
            if (timerButton == null) break missingId;

            // btnTimer10 is looked up before btnTimer2 because the ids sort as text, where "1"
            // comes before "2".
            id = R.id.btnTimer10;
            ImageButton btnTimer10 = ViewBindings.findChildViewById(rootView, id);
            if (btnTimer10 == null) break missingId;

            id = R.id.btnTimer2;
            ImageButton btnTimer2 = ViewBindings.findChildViewById(rootView, id);
            if (btnTimer2 == null) break missingId;

            id = R.id.btnTimer5;
            ImageButton btnTimer5 = ViewBindings.findChildViewById(rootView, id);
            if (btnTimer5 == null) break missingId;

            id = R.id.btnTimerOff;
            ImageButton btnTimerOff = ViewBindings.findChildViewById(rootView, id);
            if (btnTimerOff == null) break missingId;

            id = R.id.camera_mode_selector;
            RecyclerView cameraModeSelector = ViewBindings.findChildViewById(rootView, id);
            if (cameraModeSelector == null) break missingId;

            id = R.id.flExposure;
            FrameLayout flExposure = ViewBindings.findChildViewById(rootView, id);
            if (flExposure == null) break missingId;

            // The four grid lines are bound individually as well as through groupGridLines. All
            // four and the group must be present.
            id = R.id.gridHorizontal1;
            View gridHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            if (gridHorizontal1 == null) break missingId;

            id = R.id.gridHorizontal2;
            View gridHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (gridHorizontal2 == null) break missingId;

            id = R.id.gridVertical1;
            View gridVertical1 = ViewBindings.findChildViewById(rootView, id);
            if (gridVertical1 == null) break missingId;

            id = R.id.gridVertical2;
            View gridVertical2 = ViewBindings.findChildViewById(rootView, id);
            if (gridVertical2 == null) break missingId;

            id = R.id.groupGridLines;
            Group gridLinesGroup = ViewBindings.findChildViewById(rootView, id);
            if (gridLinesGroup == null) break missingId;

            id = R.id.llFlashOptions;
            LinearLayout flashOptions = ViewBindings.findChildViewById(rootView, id);
            if (flashOptions == null) break missingId;

            id = R.id.llTimerOptions;
            LinearLayout timerOptions = ViewBindings.findChildViewById(rootView, id);
            if (timerOptions == null) break missingId;

            // Must be a Material Slider in the layout. Any other class under sliderExposure fails
            // with ClassCastException.
            id = R.id.sliderExposure;
            Slider sliderExposure = ViewBindings.findChildViewById(rootView, id);
            if (sliderExposure == null) break missingId;

            id = R.id.tvCountDown;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) break missingId;

            id = R.id.viewBg2;
            View bg2View = ViewBindings.findChildViewById(rootView, id);
            if (bg2View == null) break missingId;

            // The id viewFinder is exposed as the field previewView. The field name and the id
            // differ.
            id = R.id.viewFinder;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) break missingId;

            // This argument list must match the constructor's parameter order, not the lookup
            // order above. Sixteen of the arguments are ImageButtons, so a swapped pair still
            // compiles and quietly binds the wrong view.
            return new FragmentCameraBinding(
                    (ConstraintLayout) rootView,
                    galleryButton,
                    takePictureButton,
                    switchCameraButton,
                    flashButton,
                    flashOptions,
                    gridButton,
                    timerButton,
                    timerOptions,
                    exposureButton,
                    previewView,
                    sliderExposure,
                    flExposure,
                    cameraModeSelector,
                    countDownText,
                    homeButton,
                    bottomBgView,
                    bg2View,
                    gridLinesGroup,
                    gridHorizontal1,
                    gridHorizontal2,
                    gridVertical1,
                    gridVertical2,
                    btnFlashOff,
                    btnFlashOn,
                    btnFlashAuto,
                    btnTimerOff,
                    btnTimer2,
                    btnTimer5,
                    btnTimer10,
                    hairColorButton);
        }
        // Reached only through a break. The id left from the failed lookup is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
