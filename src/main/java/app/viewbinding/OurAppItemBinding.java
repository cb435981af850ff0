/*
 * Binds an item layout with a text view, an icon image view and a second text view, all under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind looks up
 * the three children by ID and throws on the first one it cannot find. The container field refers
 * to the root itself rather than to a looked-up child.
 */
package app.viewbinding;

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

import app.R;

public final class OurAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttributionTv;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView appNameTv;

  private OurAppItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAttributionTv,
      @NonNull ImageView appIconIv, @NonNull ConstraintLayout container,
      @NonNull TextView appNameTv) {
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
    // This inflates with attachToRoot false so the parent only contributes layout parameters, then
    // attaches by hand when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ag_item_our_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurAppItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so the exception below reports the resource whose lookup
    // returned null. For example, it names appIconIv if adAttributionTv was found but the icon was
    // not.
    missingId: {
      id = R.id.adAttributionTv;
      TextView adAttributionTv = ViewBindings.findChildViewById(rootView, id);
      if (adAttributionTv == null) {
        break missingId;
      }

      id = R.id.appIconIv;
      ImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
      if (appIconIv == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is not reassigned for container because no lookup happens there. This lookup is the
      // next point where binding can fail.
      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      // rootView is passed both as the root and as container, so getRoot() and container return
      // the same object.
      return new OurAppItemBinding((ConstraintLayout) rootView, adAttributionTv, appIconIv,
          container, appNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
