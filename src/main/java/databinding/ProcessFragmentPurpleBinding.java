/*
 * Wraps the FrameLayout root of ag_fragment_process_purple, which has no child views bound by id.
 * inflate builds the tree and bind only checks and casts the root, so it cannot fail for a missing
 * child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * The root of ag_fragment_process_purple, a progress screen.
 */
public final class ProcessFragmentPurpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProcessFragmentPurpleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessFragmentPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_fragment_process_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessFragmentPurpleBinding bind(@NonNull View rootView) {
    // Passing null throws a NullPointerException whose message is just rootView, despite the
    // NonNull annotation on the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups happen; any FrameLayout root is accepted, and a root of another class
    // throws ClassCastException.
    return new ProcessFragmentPurpleBinding((FrameLayout) rootView);
  }
}
