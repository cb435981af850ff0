/*
 * Binds the choose-age fragment layout, rooted at a ConstraintLayout with the young and old images
 * and the continue text. Only the three-argument inflate exists, so callers always pass a parent
 * or null explicitly. It inflates detached, attaches on request and calls bind, which succeeds
 * only when all three views are found.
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

/**
 * Views of ag_fragment_choose_age.
 */
public final class ChooseAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView youngIV;

  @NonNull
  public final ImageView oldIV;

  @NonNull
  public final TextView continueTV;

  private ChooseAgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView youngIV, @NonNull ImageView oldIV, @NonNull TextView continueTV) {
    this.rootView = rootView;
    this.youngIV = youngIV;
    this.oldIV = oldIV;
    this.continueTV = continueTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflated root, not the container, reaches bind.
    View root = inflater.inflate(R.layout.ag_fragment_choose_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAgeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that view's id; the three are tried young, old,
    // continue.
    missingId: {
      id = R.id.youngIV;
      ImageView youngIV = ViewBindings.findChildViewById(rootView, id);
      if (youngIV == null) {
        break missingId;
      }

      id = R.id.oldIV;
      ImageView oldIV = ViewBindings.findChildViewById(rootView, id);
      if (oldIV == null) {
        break missingId;
      }

      id = R.id.continueTV;
      TextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      // Binding any view other than the layout's ConstraintLayout root fails at this cast.
      return new ChooseAgeBinding((ConstraintLayout) rootView, youngIV, oldIV, continueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
