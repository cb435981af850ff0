/*
 * Binds the home fragment layout. It holds camera switch and shutter images, a preview frame with
 * its own background layout, a color list, and two text views bound from ids about camera access
 * and permission settings. bind fetches the seven child views in a fixed order, stops at the first
 * absent one, and throws with that view's resource name. Otherwise it returns one instance holding
 * them all, so callers can use the fields without null checks. inflate builds the view and
 * delegates to bind.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This uses the same btn_switch_camera id that FragmentHairEditorBinding looks up, just as
   * takePhotoButton, previewDisplayLayout and hairColorsRecycler share that class's ids.
   */
  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView noCameraAccessText;

  /**
   * This is separate from previewDisplayLayout. It is found by preview_background_layout, and both
   * must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout previewBackgroundLayout;

  @NonNull
  public final FrameLayout previewDisplayLayout;

  @NonNull
  public final RecyclerView hairColorsRecycler;

  @NonNull
  public final TextView permissionSettingsText;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView switchCameraButton, @NonNull ImageView takePhotoButton,
      @NonNull TextView noCameraAccessText, @NonNull LinearLayout previewBackgroundLayout,
      @NonNull FrameLayout previewDisplayLayout, @NonNull RecyclerView hairColorsRecycler,
      @NonNull TextView permissionSettingsText) {
    this.rootView = rootView;
    this.switchCameraButton = switchCameraButton;
    this.takePhotoButton = takePhotoButton;
    this.noCameraAccessText = noCameraAccessText;
    this.previewBackgroundLayout = previewBackgroundLayout;
    this.previewDisplayLayout = previewDisplayLayout;
    this.hairColorsRecycler = hairColorsRecycler;
    this.permissionSettingsText = permissionSettingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; the attach flag decides whether addView is
    // called.
    View root = inflater.inflate(R.layout.mn_hcc_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_switch_camera;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The field and id names differ: no_camera_access_view fills noCameraAccessText. A view with
      // this id must be a TextView, or the assignment throws ClassCastException.
      id = R.id.no_camera_access_view;
      TextView noCameraAccessText = ViewBindings.findChildViewById(rootView, id);
      if (noCameraAccessText == null) {
        break missingId;
      }

      id = R.id.preview_background_layout;
      LinearLayout previewBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.preview_display_layout;
      FrameLayout previewDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewDisplayLayout == null) {
        break missingId;
      }

      id = R.id.rv_hair_colors;
      RecyclerView hairColorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hairColorsRecycler == null) {
        break missingId;
      }

      // This is the last lookup, so it is reported only when the six earlier ids were all found.
      id = R.id.tv_permission_settings;
      TextView permissionSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingsText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A root of any other type throws after all seven
      // lookups have passed.
      return new FragmentHomeBinding((LinearLayout) rootView, switchCameraButton, takePhotoButton,
          noCameraAccessText, previewBackgroundLayout, previewDisplayLayout, hairColorsRecycler,
          permissionSettingsText);
    }
    // For example, if preview_background_layout is absent, the later lookups never run and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
