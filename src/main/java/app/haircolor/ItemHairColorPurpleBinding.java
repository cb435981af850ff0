/*
 * Binds the purple hair color item. Its root is a MaskableFrameLayout from the Material carousel
 * package, and it holds one thumbnail found under iv_color_thumb. inflate builds the item and
 * delegates to bind, which throws if the thumbnail is absent.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.carousel.MaskableFrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class ItemHairColorPurpleBinding implements ViewBinding {
  /**
   * The root is typed MaskableFrameLayout, so getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final MaskableFrameLayout rootView;

  @NonNull
  public final ImageView colorThumbnail;

  private ItemHairColorPurpleBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull ImageView colorThumbnail) {
    this.rootView = rootView;
    this.colorThumbnail = colorThumbnail;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHairColorPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attach flag adds the root to parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mn_hcc_item_hair_color_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHairColorPurpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the same iv_color_thumb id as in ItemHairColorBinding. Only the root type and the
      // layout differ.
      id = R.id.iv_color_thumb;
      ImageView colorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (colorThumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is a FrameLayout that is not a
      // MaskableFrameLayout.
      return new ItemHairColorPurpleBinding((MaskableFrameLayout) rootView, colorThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
