/*
 * Binds a result screen with a LinearLayout root holding a ShapeableImageView and two LinearLayout
 * children. inflate creates the tree and forwards its root to bind. bind checks the three IDs in
 * order and constructs the binding only when all exist. It throws with the first missing view's
 * resource name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SharePurpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImageResult;

  @NonNull
  public final LinearLayout llBtnSaveGif;

  @NonNull
  public final LinearLayout llBtnSavePhoto;

  private SharePurpleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImageResult, @NonNull LinearLayout llBtnSaveGif,
      @NonNull LinearLayout llBtnSavePhoto) {
    this.rootView = rootView;
    this.ivImageResult = ivImageResult;
    this.llBtnSaveGif = llBtnSaveGif;
    this.llBtnSavePhoto = llBtnSavePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters without the view being attached during inflation. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ag_fragment_share_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePurpleBinding bind(@NonNull View rootView) {
    int id;
    // Exiting the block leaves id set to whichever of the three lookups failed first, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.ivImageResult;
      // The result must be a ShapeableImageView. A plain ImageView under this ID throws
      // ClassCastException on assignment.
      ShapeableImageView ivImageResult = ViewBindings.findChildViewById(rootView, id);
      if (ivImageResult == null) {
        break missingId;
      }

      id = R.id.llBtnSaveGif;
      LinearLayout llBtnSaveGif = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSaveGif == null) {
        break missingId;
      }

      id = R.id.llBtnSavePhoto;
      LinearLayout llBtnSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSavePhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SharePurpleBinding((LinearLayout) rootView, ivImageResult, llBtnSaveGif,
          llBtnSavePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
