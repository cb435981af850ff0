/*
 * Binds one page of the fragment_tutorial_pager layout: a page image, a border image and two lines
 * of text. inflate creates the layout and hands the root to bind, which requires all four ids and
 * throws NullPointerException naming the first one missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

public final class TutorialPagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView borderIv;

  public final ImageView ivPage;

  public final TextView tvLine1;

  public final TextView tvLine2;

  private TutorialPagerBinding(ConstraintLayout rootView, ImageView borderIv, ImageView ivPage,
      TextView tvLine1, TextView tvLine2) {
    this.rootView = rootView;
    this.borderIv = borderIv;
    this.ivPage = ivPage;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without attaching so the returned root is the page itself; adding it to parent
   * afterwards happens only when attachToParent is true.
   */
  public static TutorialPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TutorialPagerBinding bind(View rootView) {
    int id;
    missingId: {
      // The layout id is borderIV in capitals while the field is borderIv; the lookup must use the
      // id exactly as the layout declares it.
      id = R.id.borderIV;
      ImageView borderIv = ViewBindings.findChildViewById(rootView, id);
      if (borderIv == null) {
        break missingId;
      }

      id = R.id.iv_page;
      ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only once all four lookups have
      // succeeded.
      return new TutorialPagerBinding((ConstraintLayout) rootView, borderIv, ivPage, tvLine1,
          tvLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
