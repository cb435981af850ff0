/*
 * Binds one hair color list item. Its root is a FrameLayout holding a single thumbnail ImageView.
 * inflate builds the item and bind returns it, throwing if iv_color_thumb is absent.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class ItemHairColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView colorThumbnail;

  private ItemHairColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView colorThumbnail) {
    this.rootView = rootView;
    this.colorThumbnail = colorThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHairColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root takes the parent's layout parameters but stays detached
    // from it.
    View root = inflater.inflate(R.layout.mn_hcc_item_hair_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHairColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_color_thumb;
      ImageView colorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (colorThumbnail == null) {
        break missingId;
      }

      // The cast accepts a FrameLayout or any subclass of it as the root.
      return new ItemHairColorBinding((FrameLayout) rootView, colorThumbnail);
    }
    // With only one lookup, the message can name only iv_color_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
