/*
 * Binds the aging screen's layout, whose root is a LinearLayout holding seven required views. The
 * one-argument inflate is for callers with no parent. The three-argument form inflates detached
 * and optionally adds the view, and both forms end in bind. bind searches the ids one by one in
 * field order and either returns a binding with every field set or throws naming the first absent
 * id.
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
 * Views of ag_activity_aging: the header (back, title, share, save), the our-apps promo and the banner container.
 */
public final class ActivityAgingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final View promoView;

  @NonNull
  public final LinearLayout bottomContainer;

  private ActivityAgingBinding(@NonNull LinearLayout rootView, @NonNull View headerView, @NonNull ImageView backButton, @NonNull TextView titleView, @NonNull ImageView shareButton, @NonNull ImageView saveButton, @NonNull View promoView, @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.promoView = promoView;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its XML, so the caller places
    // getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; attaching
    // happens by hand just after.
    View root = inflater.inflate(R.layout.ag_activity_aging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgingBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this labeled block with id still holding the failed lookup. Success
    // returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.promoView;
      View promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout; another type makes this cast throw.
      return new ActivityAgingBinding((LinearLayout) rootView, headerView, backButton, titleView, shareButton, saveButton, promoView, bottomContainer);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
