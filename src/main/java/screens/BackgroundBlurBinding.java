/*
 * Binds the background blur screen layout, whose root is a LinearLayout with one required child,
 * bottomContainer. inflate creates the layout, and bind checks for that child before building the
 * binding, throwing if it is missing.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import blur.ScreenIds;
import blur.ScreenLayouts;

public final class BackgroundBlurBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  private BackgroundBlurBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given parent-specific layout
   * params.
   */
  @NonNull
  public static BackgroundBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ScreenLayouts.mn_bb_activity_background_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundBlurBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the id is checked and, if missing,
    // named in the exception right here.
    int id = ScreenIds.bottomContainer;
    LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
    if (bottomContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout; any other root type fails here with a
    // ClassCastException.
    return new BackgroundBlurBinding((LinearLayout) rootView, bottomContainer);
  }
}
