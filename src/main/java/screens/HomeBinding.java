/*
 * Binds the home screen layout: a ConstraintLayout root with a preview image and its overlay, a
 * blur density seek bar with its label, camera, gallery and save texts, and an included tutorial
 * section. inflate creates the layout from ScreenLayouts.mn_bb_fragment_home and passes its root
 * to bind, which finds each child by id in a fixed order and builds the binding. The tutorial is
 * not stored as a plain view: bind finds its root and delegates to TutorialBinding.bind, so the
 * field holds a nested binding with its own views. A missing child anywhere, including inside the
 * tutorial, makes bind throw rather than return.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import blur.ScreenIds;
import blur.ScreenLayouts;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView previewOverlay;

  @NonNull
  public final SeekBar seekBlurDensity;

  @NonNull
  public final Space spaceImagesBottom;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * A nested binding. Its views are reached as tutorialLayout plus a field name, and its root
   * through tutorialLayout.getRoot().
   */
  @NonNull
  public final TutorialBinding tutorialLayout;

  @NonNull
  public final TextView tvBlurDensity;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvSave;

  private HomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout controlLayout, @NonNull final ImageView ivBack,
      @NonNull final ImageView preview, @NonNull final ImageView previewOverlay,
      @NonNull final SeekBar seekBlurDensity, @NonNull final Space spaceImagesBottom,
      @NonNull final TextView textView, @NonNull final TextView textView3,
      @NonNull final TutorialBinding tutorialLayout, @NonNull final TextView tvBlurDensity,
      @NonNull final TextView tvCamera, @NonNull final TextView tvGallery,
      @NonNull final TextView tvSave) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.ivBack = ivBack;
    this.preview = preview;
    this.previewOverlay = previewOverlay;
    this.seekBlurDensity = seekBlurDensity;
    this.spaceImagesBottom = spaceImagesBottom;
    this.textView = textView;
    this.textView3 = textView3;
    this.tutorialLayout = tutorialLayout;
    this.tvBlurDensity = tvBlurDensity;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same inflate pattern: the parent supplies layout params, and the root is added to it
   * only when attachToParent is true.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ScreenLayouts.mn_bb_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id set to the failing id. For example, if tv_gallery is
    // missing, ten views and the tutorial have already bound, id is ScreenIds.tv_gallery, and
    // tv_save is never searched.
    missingId: {
      // Field names need not match id names: this id feeds controlLayout, just as sb_blur_density
      // feeds seekBlurDensity. When renaming in the layout, search for the id rather than the
      // field.
      id = ScreenIds.control;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = ScreenIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ScreenIds.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = ScreenIds.preview_overlay;
      ImageView previewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (previewOverlay == null) {
        break missingId;
      }

      id = ScreenIds.sb_blur_density;
      SeekBar seekBlurDensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBlurDensity == null) {
        break missingId;
      }

      id = ScreenIds.sp_images_bottom;
      Space spaceImagesBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceImagesBottom == null) {
        break missingId;
      }

      id = ScreenIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ScreenIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ScreenIds.tut_layout;
      // Typed as plain View because only its presence is checked here; the required type comes
      // from TutorialBinding.bind, which casts it to ConstraintLayout.
      View tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the tutorial is reported first. That
      // exception names the inner id and is thrown from TutorialBinding.bind, so it never reaches
      // this method's label.
      TutorialBinding binding_tutorialLayout = TutorialBinding.bind(tutorialLayout);

      id = ScreenIds.tv_blur_density;
      TextView tvBlurDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurDensity == null) {
        break missingId;
      }

      id = ScreenIds.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = ScreenIds.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = ScreenIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new HomeBinding((ConstraintLayout) rootView, controlLayout, ivBack, preview,
          previewOverlay, seekBlurDensity, spaceImagesBottom, textView, textView3,
          binding_tutorialLayout, tvBlurDensity, tvCamera, tvGallery, tvSave);
    }
    // id here is always one of this method's own lookups, because TutorialBinding.bind either
    // returns a binding or throws past this code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
