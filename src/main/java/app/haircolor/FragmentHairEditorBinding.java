/*
 * Binds the hair editor fragment layout. inflate builds the layout under an optional parent, and
 * bind fetches two image buttons, a preview frame and a color list. bind returns them together or
 * throws on the first one that is absent. This class has only the three-argument inflate, so
 * callers must pass the parent and attach flag explicitly.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class FragmentHairEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final FrameLayout previewDisplayLayout;

  @NonNull
  public final RecyclerView hairColorsRecycler;

  private FragmentHairEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView switchCameraButton, @NonNull ImageView takePhotoButton,
      @NonNull FrameLayout previewDisplayLayout, @NonNull RecyclerView hairColorsRecycler) {
    // Each field is final and is set once here. The only path to this constructor is bind, after
    // every lookup has returned non-null.
    this.rootView = rootView;
    this.switchCameraButton = switchCameraButton;
    this.takePhotoButton = takePhotoButton;
    this.previewDisplayLayout = previewDisplayLayout;
    this.hairColorsRecycler = hairColorsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is decided by the flag below. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mn_hcc_fragment_hair_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. When several ids are missing, the exception names
      // btn_switch_camera before take_photo, preview_display_layout or rv_hair_colors.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHairEditorBinding((LinearLayout) rootView, switchCameraButton,
          takePhotoButton, previewDisplayLayout, hairColorsRecycler);
    }
    // This runs only after a break, so id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
