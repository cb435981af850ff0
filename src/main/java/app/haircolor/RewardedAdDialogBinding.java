/*
 * Binds the rewarded-ad dialog layout. Its FrameLayout root holds a controls wrapper, two
 * FrameLayouts from flBtnGetPro and flBtnWatchRewardedAd, a close image, an info wrapper and a
 * description text. bind resolves these six in a fixed order and returns them together. If any is
 * absent, it throws with the resource name of the first one missing. inflate builds the layout and
 * passes its root to bind.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class RewardedAdDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout adsControlsWrapper;

  /**
   * This is a FrameLayout, not a button widget, bound from flBtnGetPro. watchRewardedAdButton is
   * the same kind of view.
   */
  @NonNull
  public final FrameLayout getProButton;

  @NonNull
  public final FrameLayout watchRewardedAdButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * This is bound separately from adsControlsWrapper, and both must be present.
   */
  @NonNull
  public final LinearLayout adsInfoWrapper;

  @NonNull
  public final TextView rewardedAdDescText;

  private RewardedAdDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout adsControlsWrapper, @NonNull FrameLayout getProButton,
      @NonNull FrameLayout watchRewardedAdButton, @NonNull ImageView closeButton,
      @NonNull LinearLayout adsInfoWrapper, @NonNull TextView rewardedAdDescText) {
    this.rootView = rootView;
    this.adsControlsWrapper = adsControlsWrapper;
    this.getProButton = getProButton;
    this.watchRewardedAdButton = watchRewardedAdButton;
    this.closeButton = closeButton;
    this.adsInfoWrapper = adsInfoWrapper;
    this.rewardedAdDescText = rewardedAdDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters. Only a true attachToParent adds the
    // root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_hcc_fragment_rewarded_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedAdDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. For example, if clAdsControlsWrapper and ivCloseDialog are
      // both absent, the message names clAdsControlsWrapper.
      id = R.id.clAdsControlsWrapper;
      ConstraintLayout adsControlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adsControlsWrapper == null) {
        break missingId;
      }

      id = R.id.flBtnGetPro;
      FrameLayout getProButton = ViewBindings.findChildViewById(rootView, id);
      if (getProButton == null) {
        break missingId;
      }

      id = R.id.flBtnWatchRewardedAd;
      FrameLayout watchRewardedAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardedAdButton == null) {
        break missingId;
      }

      // The field and id names differ: ivCloseDialog fills closeButton.
      id = R.id.ivCloseDialog;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llAdsInfoWrapper;
      LinearLayout adsInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adsInfoWrapper == null) {
        break missingId;
      }

      // This is the last lookup, so it is reported only when the five earlier ids were all found.
      id = R.id.tvRewardedAdDesc;
      TextView rewardedAdDescText = ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdDescText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws after all six lookups
      // have succeeded.
      return new RewardedAdDialogBinding((FrameLayout) rootView, adsControlsWrapper, getProButton,
          watchRewardedAdButton, closeButton, adsInfoWrapper, rewardedAdDescText);
    }
    // id still holds the id assigned just before the failed lookup, and that id becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
