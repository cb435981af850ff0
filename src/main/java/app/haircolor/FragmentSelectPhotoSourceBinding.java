/*
 * Binds the photo-source picker layout. It is a LinearLayout root holding two LinearLayouts, from
 * llBtnCamera and llBtnGallery. bind returns both or throws naming the first missing id, and
 * inflate builds the layout and delegates to bind.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class FragmentSelectPhotoSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed LinearLayout, not a button widget, because the views under llBtnCamera and
   * llBtnGallery are layouts.
   */
  @NonNull
  public final LinearLayout cameraButtonLayout;

  @NonNull
  public final LinearLayout galleryButtonLayout;

  private FragmentSelectPhotoSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraButtonLayout, @NonNull LinearLayout galleryButtonLayout) {
    this.rootView = rootView;
    this.cameraButtonLayout = cameraButtonLayout;
    this.galleryButtonLayout = galleryButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPhotoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.mn_hcc_fragment_select_photo_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPhotoSourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // llBtnCamera is checked first, so if both ids are absent the message names llBtnCamera.
      id = R.id.llBtnCamera;
      LinearLayout cameraButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonLayout == null) {
        break missingId;
      }

      id = R.id.llBtnGallery;
      LinearLayout galleryButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryButtonLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentSelectPhotoSourceBinding((LinearLayout) rootView, cameraButtonLayout,
          galleryButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
