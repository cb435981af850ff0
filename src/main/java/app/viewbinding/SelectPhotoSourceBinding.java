/*
 * Binds a layout whose LinearLayout root holds two LinearLayout children looked up by ID. inflate
 * creates the tree and passes its root to bind. bind returns a binding only when both children
 * exist, and otherwise throws naming the missing one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SelectPhotoSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnCamera;

  @NonNull
  public final LinearLayout llBtnGallery;

  private SelectPhotoSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnCamera, @NonNull LinearLayout llBtnGallery) {
    this.rootView = rootView;
    this.llBtnCamera = llBtnCamera;
    this.llBtnGallery = llBtnGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPhotoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching happens by hand below,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ag_fragment_select_photo_source_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoSourceBinding bind(@NonNull View rootView) {
    int id;
    // The camera lookup runs first. If both children are missing, the error names llBtnCamera
    // because the block exits before llBtnGallery is tried.
    missingId: {
      id = R.id.llBtnCamera;
      LinearLayout llBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCamera == null) {
        break missingId;
      }

      id = R.id.llBtnGallery;
      LinearLayout llBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGallery == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new SelectPhotoSourceBinding((LinearLayout) rootView, llBtnCamera, llBtnGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
