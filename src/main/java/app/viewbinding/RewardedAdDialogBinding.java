/*
 * Binds a dialog layout whose root is a FrameLayout. Its six children are a ConstraintLayout of
 * controls, two FrameLayouts, a close ImageView, a LinearLayout and a TextView. inflate creates
 * the tree and forwards its root to bind. bind checks each child by ID in the order the fields are
 * declared and only then builds the instance. If any child is missing, the exception names the
 * first absent one and no binding is returned.
 */
package app.viewbinding;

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

import app.R;

public final class RewardedAdDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout adsControlsWrapper;

  @NonNull
  public final FrameLayout flBtnGetPro;

  @NonNull
  public final FrameLayout flBtnWatchRewardedAd;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llAdsInfoWrapper;

  @NonNull
  public final TextView tvRewardedAdDesc;

  private RewardedAdDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout adsControlsWrapper, @NonNull FrameLayout flBtnGetPro,
      @NonNull FrameLayout flBtnWatchRewardedAd, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout llAdsInfoWrapper, @NonNull TextView tvRewardedAdDesc) {
    this.rootView = rootView;
    this.adsControlsWrapper = adsControlsWrapper;
    this.flBtnGetPro = flBtnGetPro;
    this.flBtnWatchRewardedAd = flBtnWatchRewardedAd;
    this.ivCloseDialog = ivCloseDialog;
    this.llAdsInfoWrapper = llAdsInfoWrapper;
    this.tvRewardedAdDesc = tvRewardedAdDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here. Attachment happens on the next
    // lines, so bind receives the dialog root itself. attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.ag_fragment_rewarded_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early from any of the six checks, with id naming the view that failed.
    // Lookups after that point are never tried.
    missingId: {
      // The field is adsControlsWrapper, but the lookup uses the clAdsControlsWrapper ID. A
      // missing-view error therefore shows clAdsControlsWrapper, not the field name.
      id = R.id.clAdsControlsWrapper;
      ConstraintLayout adsControlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adsControlsWrapper == null) {
        break missingId;
      }

      id = R.id.flBtnGetPro;
      FrameLayout flBtnGetPro = ViewBindings.findChildViewById(rootView, id);
      if (flBtnGetPro == null) {
        break missingId;
      }

      id = R.id.flBtnWatchRewardedAd;
      // Each lookup's result is cast to the declared type on assignment. A view with this ID that
      // is not a FrameLayout throws ClassCastException rather than returning null.
      FrameLayout flBtnWatchRewardedAd = ViewBindings.findChildViewById(rootView, id);
      if (flBtnWatchRewardedAd == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.llAdsInfoWrapper;
      LinearLayout llAdsInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAdsInfoWrapper == null) {
        break missingId;
      }

      id = R.id.tvRewardedAdDesc;
      TextView tvRewardedAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardedAdDesc == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's return type, or this cast throws
      // ClassCastException.
      return new RewardedAdDialogBinding((FrameLayout) rootView, adsControlsWrapper, flBtnGetPro,
          flBtnWatchRewardedAd, ivCloseDialog, llAdsInfoWrapper, tvRewardedAdDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
