/*
 * Gives typed access to the three text views of ag_dialog_photo_source and to its ConstraintLayout
 * root. inflate creates the tree and defers to bind, which looks up the camera, gallery and cancel
 * views in that order. It stops at the first view it cannot find. There is no single-argument
 * inflate, so callers always state a parent and whether to attach to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Views of ag_dialog_photo_source.
 */
public final class DialogPhotoSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final TextView cancelButton;

  private DialogPhotoSourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraButton, @NonNull TextView galleryButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the root take its params
    // from parent without being attached twice.
    View root = inflater.inflate(R.layout.ag_dialog_photo_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSourceBinding bind(@NonNull View rootView) {
    int id;
    // Say cameraButton is found but galleryButton is not. Then id still holds R.id.galleryButton
    // when the block is left, that name goes into the message, and cancelButton is never looked
    // up.
    missingId: {
      id = R.id.cameraButton;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed, and the root must be a ConstraintLayout or
      // the cast throws.
      return new DialogPhotoSourceBinding((ConstraintLayout) rootView, cameraButton, galleryButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
