/*
 * Binds the purple gender-select fragment, whose LinearLayout root carries a male and a female
 * image, each followed in field order by a Next image. inflate inflates the layout detached,
 * attaches it when requested and passes it to bind. bind looks the four ids up as male, male Next,
 * female, female Next, and returns a binding only when none is missing.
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
 * Views of ag_fragment_gender_select_purple.
 */
public final class FragmentGenderSelectPurpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGenderMale;

  @NonNull
  public final ImageView ivSelectGenderMaleNext;

  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivSelectGenderFemaleNext;

  private FragmentGenderSelectPurpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGenderMale, @NonNull ImageView ivSelectGenderMaleNext, @NonNull ImageView ivGenderFemale, @NonNull ImageView ivSelectGenderFemaleNext) {
    this.rootView = rootView;
    this.ivGenderMale = ivGenderMale;
    this.ivSelectGenderMaleNext = ivSelectGenderMaleNext;
    this.ivGenderFemale = ivGenderFemale;
    this.ivSelectGenderFemaleNext = ivSelectGenderFemaleNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderSelectPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the new root itself, which is what bind must receive;
    // addView does the attaching.
    View root = inflater.inflate(R.layout.ag_fragment_gender_select_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderSelectPurpleBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here with id unchanged since that lookup. If only
    // ivSelectGenderFemaleNext is absent, id names it when the message is built.
    missingId: {
      id = R.id.ivGenderMale;
      ImageView ivGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMale == null) {
        break missingId;
      }

      id = R.id.ivSelectGenderMaleNext;
      ImageView ivSelectGenderMaleNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectGenderMaleNext == null) {
        break missingId;
      }

      id = R.id.ivGenderFemale;
      ImageView ivGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderFemale == null) {
        break missingId;
      }

      id = R.id.ivSelectGenderFemaleNext;
      ImageView ivSelectGenderFemaleNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectGenderFemaleNext == null) {
        break missingId;
      }

      // bind assumes the view is the layout's LinearLayout root; anything else fails at this cast.
      return new FragmentGenderSelectPurpleBinding((LinearLayout) rootView, ivGenderMale, ivSelectGenderMaleNext, ivGenderFemale, ivSelectGenderFemaleNext);
    }
    // Turning the id into its resource name makes the thrown message readable; this line runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
