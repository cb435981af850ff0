/*
 * View binding for one square colour swatch whose root is the only bound view. bind does no child
 * lookups, so it never throws the missing-view error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Holds the root of mn_br_item_square_color, one square colour swatch. */
public final class SquareColorItemBinding implements ViewBinding {
  private final RelativeLayout rootView;
  /**
   * The same view as rootView, exposed publicly.
   */
  public final RelativeLayout layout;

  private SquareColorItemBinding(RelativeLayout rootView, RelativeLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SquareColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_br_item_square_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SquareColorItemBinding bind(View rootView) {
    // The only check is this cast: a root that is not a RelativeLayout throws ClassCastException.
    RelativeLayout layout = (RelativeLayout) rootView;
    return new SquareColorItemBinding(layout, layout);
  }
}
