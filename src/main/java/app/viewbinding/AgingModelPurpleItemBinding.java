/*
 * Binds a gallery photo item: a ConstraintLayout root holding a MaterialCardView, an ImageView and
 * a plain View used as a frame. Callers either inflate the item layout, which passes its fresh
 * root to bind, or call bind on a root they already have. bind resolves the three children in
 * order. It either returns a fully populated binding or throws naming the first ID it could not
 * find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class AgingModelPurpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvGalleryPhotoWrapper;

  @NonNull
  public final ImageView ivGalleryPhoto;

  @NonNull
  public final View viewSelectedFrame;

  private AgingModelPurpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvGalleryPhotoWrapper, @NonNull ImageView ivGalleryPhoto,
      @NonNull View viewSelectedFrame) {
    this.rootView = rootView;
    this.cvGalleryPhotoWrapper = cvGalleryPhotoWrapper;
    this.ivGalleryPhoto = ivGalleryPhoto;
    this.viewSelectedFrame = viewSelectedFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgingModelPurpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so the parent only supplies layout parameters. Attachment
    // happens by hand afterward, so the root handed to bind is the item itself. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.ag_item_aging_model_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgingModelPurpleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to the missing view. That keeps
    // the error pointed at the right resource and not at the last one assigned.
    missingId: {
      id = R.id.cvGalleryPhotoWrapper;
      MaterialCardView cvGalleryPhotoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cvGalleryPhotoWrapper == null) {
        break missingId;
      }

      id = R.id.ivGalleryPhoto;
      ImageView ivGalleryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPhoto == null) {
        break missingId;
      }

      id = R.id.viewSelectedFrame;
      // The frame is typed as a plain View, so any kind of view with this ID satisfies the lookup.
      View viewSelectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedFrame == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, after all three children were found.
      return new AgingModelPurpleItemBinding((ConstraintLayout) rootView, cvGalleryPhotoWrapper,
          ivGalleryPhoto, viewSelectedFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
