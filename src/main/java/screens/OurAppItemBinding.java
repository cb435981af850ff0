/*
 * Binds one entry of the app list layout: an icon, a name text and an attribution text under a
 * ConstraintLayout root. inflate builds the item from ScreenLayouts.mn_bb_item_our_app, and bind
 * checks the children and builds the binding, throwing if one is missing.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import blur.ScreenIds;
import blur.ScreenLayouts;

public final class OurAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttributionTv;

  @NonNull
  public final ImageView appIconIv;

  /**
   * Refers to the same object as the root, so changes made through container and through getRoot()
   * affect a single view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView appNameTv;

  private OurAppItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView adAttributionTv, @NonNull final ImageView appIconIv,
      @NonNull final ConstraintLayout container, @NonNull final TextView appNameTv) {
    this.rootView = rootView;
    this.adAttributionTv = adAttributionTv;
    this.appIconIv = appIconIv;
    this.container = container;
    this.appNameTv = appNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ScreenLayouts.mn_bb_item_our_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurAppItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // On a failed lookup, id names the missing child; the container step in between leaves id
    // unchanged.
    missingId: {
      id = ScreenIds.adAttributionTv;
      TextView adAttributionTv = ViewBindings.findChildViewById(rootView, id);
      if (adAttributionTv == null) {
        break missingId;
      }

      id = ScreenIds.appIconIv;
      ImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
      if (appIconIv == null) {
        break missingId;
      }

      // No lookup is made for the container because it is the root itself, and findChildViewById
      // only searches below the root, so a lookup by id could not return it. This cast also means
      // bind expects a ConstraintLayout root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ScreenIds.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as the public
      // container field.
      return new OurAppItemBinding((ConstraintLayout) rootView, adAttributionTv, appIconIv,
          container, appNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
