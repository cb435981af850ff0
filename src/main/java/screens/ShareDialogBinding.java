/*
 * Binds the share dialog layout: a ConstraintLayout root holding a background view, an image
 * inside a card, save and share controls, a close icon, an apps list in a RecyclerView with its
 * surrounding layout, and several text and image views. inflate creates the layout from
 * ScreenLayouts.mn_bb_fragment_share_dialog and passes the root to bind. bind finds fifteen
 * children by id, in field order, and passes them to the private constructor. It only collects
 * references and sets nothing on any view, including the list.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import blur.ScreenIds;
import blur.ScreenLayouts;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * The save and share controls are typed as FrameLayout. The layout's elements with these ids
   * must be FrameLayouts or subclasses, or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout btnSave;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final CardView cvImageWrapper;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout ourAppsLayout;

  /**
   * Holds the list view itself; this binding assigns it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView ourAppsRv;

  @NonNull
  public final Space spMidImage;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private ShareDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final View bgView,
      @NonNull final LinearLayout btnLayout, @NonNull final FrameLayout btnSave,
      @NonNull final FrameLayout btnShare, @NonNull final CardView cvImageWrapper,
      @NonNull final ImageView imageView2, @NonNull final ImageView imageView3,
      @NonNull final ImageView ivClose, @NonNull final ImageView ivImage,
      @NonNull final LinearLayout ourAppsLayout, @NonNull final RecyclerView ourAppsRv,
      @NonNull final Space spMidImage, @NonNull final TextView textView7,
      @NonNull final TextView textView8, @NonNull final TextView textView9) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnLayout = btnLayout;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cvImageWrapper = cvImageWrapper;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ourAppsLayout = ourAppsLayout;
    this.ourAppsRv = ourAppsRv;
    this.spMidImage = spMidImage;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(ScreenLayouts.mn_bb_fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the return to the exception, with id at the failing id. For
    // example, with btnShare missing, three views bind, id is ScreenIds.btnShare, and the card,
    // images and texts after it are never searched.
    missingId: {
      id = ScreenIds.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = ScreenIds.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = ScreenIds.btnSave;
      FrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ScreenIds.btnShare;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ScreenIds.cvImageWrapper;
      // CardView comes from the androidx cardview library, so the layout must use that class or a
      // subclass for this typed lookup to succeed.
      CardView cvImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cvImageWrapper == null) {
        break missingId;
      }

      id = ScreenIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // TutorialBinding also looks up an id named imageView3. Each bind searches only below the
      // root it is given, so this lookup finds the view in this dialog's tree.
      id = ScreenIds.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ScreenIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ScreenIds.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ScreenIds.ourAppsLayout;
      LinearLayout ourAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsLayout == null) {
        break missingId;
      }

      id = ScreenIds.ourAppsRv;
      RecyclerView ourAppsRv = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsRv == null) {
        break missingId;
      }

      id = ScreenIds.sp_mid_image;
      Space spMidImage = ViewBindings.findChildViewById(rootView, id);
      if (spMidImage == null) {
        break missingId;
      }

      id = ScreenIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ScreenIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ScreenIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ShareDialogBinding((ConstraintLayout) rootView, bgView, btnLayout, btnSave,
          btnShare, cvImageWrapper, imageView2, imageView3, ivClose, ivImage, ourAppsLayout,
          ourAppsRv, spMidImage, textView7, textView8, textView9);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
