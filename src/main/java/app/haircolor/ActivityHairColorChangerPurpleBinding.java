/*
 * Binds the purple variant of the changer activity layout. inflate builds the layout and hands the
 * root to bind. bind looks up five child views in a fixed order, and it either returns an instance
 * holding all of them or throws naming the first id it could not find. Unlike the plain variant,
 * this one needs a ConstraintLayout root. It also exposes a back image, a title text, a toolbar
 * row and a fragment container.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class ActivityHairColorChangerPurpleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as the layout's root class, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView homeBackButton;

  @NonNull
  public final LinearLayout agingToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView agingTitle;

  private ActivityHairColorChangerPurpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView homeBackButton,
      @NonNull LinearLayout agingToolbar, @NonNull FragmentContainerView navHostFragment,
      @NonNull TextView agingTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.homeBackButton = homeBackButton;
    this.agingToolbar = agingToolbar;
    this.navHostFragment = navHostFragment;
    this.agingTitle = agingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairColorChangerPurpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The caller adds
    // getRoot() to its window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairColorChangerPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout parameters to the root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mn_hcc_activity_hair_color_changer_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairColorChangerPurpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Field and id names differ: ivHomeBack fills homeBackButton and llAgingToolbar fills
      // agingToolbar. The lookup goes by id only.
      id = R.id.ivHomeBack;
      ImageView homeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (homeBackButton == null) {
        break missingId;
      }

      id = R.id.llAgingToolbar;
      LinearLayout agingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agingToolbar == null) {
        break missingId;
      }

      // The container is found like any other child. Finding it here does not by itself put any
      // fragment inside it.
      id = R.id.nav_host_fragment_content_hcc_purple;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tvAgingTitle;
      TextView agingTitle = ViewBindings.findChildViewById(rootView, id);
      if (agingTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. A root of another type throws ClassCastException,
      // but only after all five lookups have succeeded.
      return new ActivityHairColorChangerPurpleBinding((ConstraintLayout) rootView, bottomContainer,
          homeBackButton, agingToolbar, navHostFragment, agingTitle);
    }
    // Only the first gap is reported. For example, if both ivHomeBack and tvAgingTitle are absent,
    // the search stops at ivHomeBack and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
