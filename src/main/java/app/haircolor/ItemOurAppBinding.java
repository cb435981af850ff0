/*
 * Binds an app list item. Its ConstraintLayout root holds an attribution text, an icon and a name
 * text. bind looks up the three children by id in order and reuses the root itself as the
 * container field. It returns the instance or throws naming the first missing id. inflate builds
 * the item and delegates to bind.
 */
package app.haircolor;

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

import haircolor.R;

public final class ItemOurAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttributionText;

  @NonNull
  public final ImageView appIcon;

  /**
   * This is the same object as rootView, so the two references can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView appNameText;

  private ItemOurAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAttributionText,
      @NonNull ImageView appIcon, @NonNull ConstraintLayout container,
      @NonNull TextView appNameText) {
    this.rootView = rootView;
    this.adAttributionText = adAttributionText;
    this.appIcon = appIcon;
    this.container = container;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.mn_hcc_item_our_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOurAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The field and id names differ: adAttributionTv fills adAttributionText, appIconIv fills
      // appIcon, and appNameTv fills appNameText.
      id = R.id.adAttributionTv;
      TextView adAttributionText = ViewBindings.findChildViewById(rootView, id);
      if (adAttributionText == null) {
        break missingId;
      }

      id = R.id.appIconIv;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The root view doubles as the item's container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container step needs no lookup and cannot fail, so id moves straight from appIconIv to
      // appNameTv.
      id = R.id.appNameTv;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      // The same cast view is passed twice, as the root and as the container.
      return new ItemOurAppBinding((ConstraintLayout) rootView, adAttributionText, appIcon,
          container, appNameText);
    }
    // For example, if appIconIv is absent, the search stops there, and the cast and the name
    // lookup are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
