/*
 * Binds the tutorial section of the home screen: a ConstraintLayout root with an animated image,
 * an overlay, other images, and texts including camera and gallery labels. There is no inflate
 * method, so bind is applied to a view already in a tree; HomeBinding.bind calls it on the view it
 * found by ScreenIds.tut_layout. bind checks ten children in order and either builds the binding
 * or throws, naming the first one that is missing.
 */
package screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import blur.ScreenIds;

public final class TutorialBinding implements ViewBinding {
  /**
   * When built from HomeBinding, this is the view found there for the tutorial. getRoot returns
   * that same view, so changing its visibility shows or hides the whole section.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivAnimatedTut;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvTutCamera;

  @NonNull
  public final TextView tvTutGallery;

  private TutorialBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView3, @NonNull final ImageView imageView4,
      @NonNull final ImageView ivAnimatedTut, @NonNull final ImageView ivOverlay,
      @NonNull final TextView textView2, @NonNull final TextView textView4,
      @NonNull final TextView textView5, @NonNull final TextView textView6,
      @NonNull final TextView tvTutCamera, @NonNull final TextView tvTutGallery) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivAnimatedTut = ivAnimatedTut;
    this.ivOverlay = ivOverlay;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvTutCamera = tvTutCamera;
    this.tvTutGallery = tvTutGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be a ConstraintLayout because of the final cast. Its children are
   * searched with findChildViewById, so the ids must sit below it, not on it.
   */
  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // For example, with textView5 missing, the four images plus textView2 and textView4 bind, id
    // becomes ScreenIds.textView5, and the two label texts after it are never searched.
    missingId: {
      id = ScreenIds.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ScreenIds.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ScreenIds.iv_animated_tut;
      ImageView ivAnimatedTut = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedTut == null) {
        break missingId;
      }

      id = ScreenIds.iv_overlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = ScreenIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ScreenIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ScreenIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ScreenIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ScreenIds.tv_tut_camera;
      TextView tvTutCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvTutCamera == null) {
        break missingId;
      }

      id = ScreenIds.tv_tut_gallery;
      TextView tvTutGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvTutGallery == null) {
        break missingId;
      }

      return new TutorialBinding((ConstraintLayout) rootView, imageView3, imageView4, ivAnimatedTut,
          ivOverlay, textView2, textView4, textView5, textView6, tvTutCamera, tvTutGallery);
    }
    // When called from HomeBinding.bind, this exception passes straight through that method,
    // because the call there is not inside a try.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
