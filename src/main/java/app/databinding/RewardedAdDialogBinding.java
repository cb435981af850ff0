/*
 * View binding for the rewarded-ad save dialog. inflate reads the layout unattached and adds it to
 * the parent only if asked. bind then looks up the watch, get-pro, close and description views and
 * throws with the name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Holds the views of mn_br_fragment_rewarded_ad_dialog, the background remover's save offer. */
public final class RewardedAdDialogBinding implements ViewBinding {
  private final FrameLayout rootView;
  /**
   * The watch-ad and get-pro buttons are FrameLayouts, so the layout must declare them that way or
   * the lookup's cast fails.
   */
  public final FrameLayout btnWatchAd;
  public final FrameLayout flBtnGetPro;
  public final ImageView ivCloseDialog;
  public final TextView tvDescription;

  private RewardedAdDialogBinding(FrameLayout rootView, FrameLayout btnWatchAd, FrameLayout flBtnGetPro, ImageView ivCloseDialog, TextView tvDescription) {
    this.rootView = rootView;
    this.btnWatchAd = btnWatchAd;
    this.flBtnGetPro = flBtnGetPro;
    this.ivCloseDialog = ivCloseDialog;
    this.tvDescription = tvDescription;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RewardedAdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the binding's root
    // is the inflated view itself.
    View root = inflater.inflate(R.layout.mn_br_fragment_rewarded_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardedAdDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first missing view, checked in the
    // order watch, get-pro, close, description.
    missingId: {
      id = R.id.btnWatchAd;
      FrameLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }
      id = R.id.flBtnGetPro;
      FrameLayout flBtnGetPro = ViewBindings.findChildViewById(rootView, id);
      if (flBtnGetPro == null) {
        break missingId;
      }
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      // The root must be a FrameLayout; getRoot returns it with that type.
      return new RewardedAdDialogBinding((FrameLayout) rootView, btnWatchAd, flBtnGetPro, ivCloseDialog, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
