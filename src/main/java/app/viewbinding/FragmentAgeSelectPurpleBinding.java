/*
 * Binds the purple age-select fragment: a LinearLayout with a young and an old image, each paired
 * with a Next image. inflate inflates without attaching, adds the view on request and hands it to
 * bind. bind fetches the four images in declared order and stops at the first absent one, so a
 * returned binding always has all four.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Views of ag_fragment_age_select_purple.
 */
public final class FragmentAgeSelectPurpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAgeYoung;

  @NonNull
  public final ImageView ivSelectAgeYoungNext;

  @NonNull
  public final ImageView ivSelectAgeOld;

  @NonNull
  public final ImageView ivSelectAgeOldNext;

  private FragmentAgeSelectPurpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAgeYoung, @NonNull ImageView ivSelectAgeYoungNext, @NonNull ImageView ivSelectAgeOld, @NonNull ImageView ivSelectAgeOldNext) {
    this.rootView = rootView;
    this.ivSelectAgeYoung = ivSelectAgeYoung;
    this.ivSelectAgeYoungNext = ivSelectAgeYoungNext;
    this.ivSelectAgeOld = ivSelectAgeOld;
    this.ivSelectAgeOldNext = ivSelectAgeOldNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeSelectPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the return value the layout root; attachToParent is honoured
    // by the addView below instead.
    View root = inflater.inflate(R.layout.ag_fragment_age_select_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeSelectPurpleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id is whatever lookup failed. For
    // example, it holds ivSelectAgeOld when the first two were found and that one was not.
    missingId: {
      id = R.id.ivSelectAgeYoung;
      ImageView ivSelectAgeYoung = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAgeYoung == null) {
        break missingId;
      }

      id = R.id.ivSelectAgeYoungNext;
      ImageView ivSelectAgeYoungNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAgeYoungNext == null) {
        break missingId;
      }

      id = R.id.ivSelectAgeOld;
      ImageView ivSelectAgeOld = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAgeOld == null) {
        break missingId;
      }

      id = R.id.ivSelectAgeOldNext;
      ImageView ivSelectAgeOldNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAgeOldNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentAgeSelectPurpleBinding((LinearLayout) rootView, ivSelectAgeYoung, ivSelectAgeYoungNext, ivSelectAgeOld, ivSelectAgeOldNext);
    }
    // The message carries the resource name of the missing id, so a renamed or removed view in the
    // XML is easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
