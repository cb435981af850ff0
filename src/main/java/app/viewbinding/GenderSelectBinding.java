/*
 * Binds the gender-select fragment, a ConstraintLayout root with male and female images and a
 * continue text. The single inflate overload inflates detached, adds the view only when
 * attachToParent is set, and calls bind. bind checks male, female and continue in that order and
 * throws naming the first one absent.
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
 * Views of ag_fragment_gender_select.
 */
public final class GenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView maleIV;

  @NonNull
  public final ImageView femaleIV;

  @NonNull
  public final TextView continueTV;

  private GenderSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView maleIV, @NonNull ImageView femaleIV, @NonNull TextView continueTV) {
    this.rootView = rootView;
    this.maleIV = maleIV;
    this.femaleIV = femaleIV;
    this.continueTV = continueTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the root for bind; attaching, when wanted, is
    // the addView just below.
    View root = inflater.inflate(R.layout.ag_fragment_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectBinding bind(@NonNull View rootView) {
    int id;
    // A miss leaves the block via break, keeping id at the missing view; reaching the return means
    // all three were found.
    missingId: {
      id = R.id.maleIV;
      ImageView maleIV = ViewBindings.findChildViewById(rootView, id);
      if (maleIV == null) {
        break missingId;
      }

      id = R.id.femaleIV;
      ImageView femaleIV = ViewBindings.findChildViewById(rootView, id);
      if (femaleIV == null) {
        break missingId;
      }

      id = R.id.continueTV;
      TextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, as in the layout, or this cast throws.
      return new GenderSelectBinding((ConstraintLayout) rootView, maleIV, femaleIV, continueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
