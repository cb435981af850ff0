/*
 * Binds the purple aging screen, a LinearLayout whose six required views are checked in the order
 * the fields are declared. inflate without a parent forwards to the three-argument form. That form
 * inflates detached, adds the result when asked, and calls bind, which returns a fully populated
 * binding or throws on the first missing id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Views of ag_activity_aging_purple: the toolbar (back, title, share, camera), the footer and the banner container.
 */
public final class ActivityAgingPurpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final ImageView ivShareResultAging;

  @NonNull
  public final ImageView ivBtnCamera;

  @NonNull
  public final View footerView;

  @NonNull
  public final LinearLayout bottomContainer;

  private ActivityAgingPurpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeBack, @NonNull TextView headerView, @NonNull ImageView ivShareResultAging, @NonNull ImageView ivBtnCamera, @NonNull View footerView, @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.headerView = headerView;
    this.ivShareResultAging = ivShareResultAging;
    this.ivBtnCamera = ivBtnCamera;
    this.footerView = footerView;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgingPurpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller takes getRoot() and places it, for example as an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgingPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root that bind needs; a true
    // attachToRoot would hand back the parent.
    View root = inflater.inflate(R.layout.ag_activity_aging_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgingPurpleBinding bind(@NonNull View rootView) {
    int id;
    // The block labeled missingId ends early on the first null lookup. Because id was assigned
    // just before that lookup, the message below names exactly the view that was not found.
    missingId: {
      id = R.id.ivHomeBack;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivShareResultAging;
      ImageView ivShareResultAging = ViewBindings.findChildViewById(rootView, id);
      if (ivShareResultAging == null) {
        break missingId;
      }

      id = R.id.ivBtnCamera;
      ImageView ivBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCamera == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The cast assumes bind got the layout's LinearLayout root and throws otherwise.
      return new ActivityAgingPurpleBinding((LinearLayout) rootView, ivHomeBack, headerView, ivShareResultAging, ivBtnCamera, footerView, bottomContainer);
    }
    // Reached only through a break; the resource name, not the raw int, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
