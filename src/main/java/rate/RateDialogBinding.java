/*
 * Gives typed access to the views of the rating dialog layout, so callers reach them without
 * repeated id lookups. inflate builds the layout from
 * RateDialogLayouts.mn_rate_fragment_rate_dialog and hands the new root to bind. bind finds each
 * required child by id and passes them all to the private constructor. bind can also be called
 * directly on a view that was inflated elsewhere. Every field is set once and never reassigned, so
 * a binding stays tied to the view tree it was built from, and if any required child is absent no
 * binding is created and bind throws.
 */
package rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ratedialog.AppIds;
import ratedialog.RateDialogLayouts;

public final class RateDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's top-level element must be one or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRateClose;

  @NonNull
  public final ImageView ivRateEmoji;

  @NonNull
  public final ImageView ivRateStarIcon1;

  @NonNull
  public final ImageView ivRateStarIcon2;

  @NonNull
  public final ImageView ivRateStarIcon3;

  @NonNull
  public final ImageView ivRateStarIcon4;

  @NonNull
  public final ImageView ivRateStarIcon5;

  @NonNull
  public final LinearLayout llRateControlsWrapper;

  @NonNull
  public final LinearLayout llRateStarsWrapper;

  @NonNull
  public final TextView tvRateCancel;

  @NonNull
  public final TextView tvRateFeedback;

  @NonNull
  public final TextView tvRateGoToPlayStore;

  @NonNull
  public final TextView tvRateMessage;

  @NonNull
  public final TextView tvRateThanksDone;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final View viewEmojiBackground;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is present.
   */
  private RateDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivRateClose, @NonNull final ImageView ivRateEmoji,
      @NonNull final ImageView ivRateStarIcon1, @NonNull final ImageView ivRateStarIcon2,
      @NonNull final ImageView ivRateStarIcon3, @NonNull final ImageView ivRateStarIcon4,
      @NonNull final ImageView ivRateStarIcon5,
      @NonNull final LinearLayout llRateControlsWrapper,
      @NonNull final LinearLayout llRateStarsWrapper, @NonNull final TextView tvRateCancel,
      @NonNull final TextView tvRateFeedback, @NonNull final TextView tvRateGoToPlayStore,
      @NonNull final TextView tvRateMessage, @NonNull final TextView tvRateThanksDone,
      @NonNull final TextView tvRateTitle, @NonNull final View viewEmojiBackground) {
    this.rootView = rootView;
    this.ivRateClose = ivRateClose;
    this.ivRateEmoji = ivRateEmoji;
    this.ivRateStarIcon1 = ivRateStarIcon1;
    this.ivRateStarIcon2 = ivRateStarIcon2;
    this.ivRateStarIcon3 = ivRateStarIcon3;
    this.ivRateStarIcon4 = ivRateStarIcon4;
    this.ivRateStarIcon5 = ivRateStarIcon5;
    this.llRateControlsWrapper = llRateControlsWrapper;
    this.llRateStarsWrapper = llRateStarsWrapper;
    this.tvRateCancel = tvRateCancel;
    this.tvRateFeedback = tvRateFeedback;
    this.tvRateGoToPlayStore = tvRateGoToPlayStore;
    this.tvRateMessage = tvRateMessage;
    this.tvRateThanksDone = tvRateThanksDone;
    this.tvRateTitle = tvRateTitle;
    this.viewEmojiBackground = viewEmojiBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater with attach set to false, so LayoutInflater gives the root
   * layout params suited to that parent without adding it. The root is added afterwards, and only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(RateDialogLayouts.mn_rate_fragment_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up sixteen children in a fixed order: the close icon, the emoji, five stars, two
   * wrappers, six texts and the emoji background.
   */
  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the id that failed, which skips the return
    // and reaches the exception. For example, if only the third star is absent, the close icon,
    // the emoji and the first two stars are found, id is set to AppIds.ivRateStarIcon3, that
    // lookup yields null, and the exception names that id. Views after it are never searched.
    missingId: {
      id = AppIds.ivRateClose;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view has that id. Its result is cast to the declared type, so a view of
      // another class with this id fails with a ClassCastException rather than with the
      // missing-view message.
      ImageView ivRateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRateClose == null) {
        break missingId;
      }

      id = AppIds.ivRateEmoji;
      ImageView ivRateEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivRateEmoji == null) {
        break missingId;
      }

      id = AppIds.ivRateStarIcon1;
      ImageView ivRateStarIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStarIcon1 == null) {
        break missingId;
      }

      id = AppIds.ivRateStarIcon2;
      ImageView ivRateStarIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStarIcon2 == null) {
        break missingId;
      }

      id = AppIds.ivRateStarIcon3;
      ImageView ivRateStarIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStarIcon3 == null) {
        break missingId;
      }

      id = AppIds.ivRateStarIcon4;
      ImageView ivRateStarIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStarIcon4 == null) {
        break missingId;
      }

      id = AppIds.ivRateStarIcon5;
      ImageView ivRateStarIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStarIcon5 == null) {
        break missingId;
      }

      id = AppIds.llRateControlsWrapper;
      LinearLayout llRateControlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llRateControlsWrapper == null) {
        break missingId;
      }

      id = AppIds.llRateStarsWrapper;
      LinearLayout llRateStarsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llRateStarsWrapper == null) {
        break missingId;
      }

      id = AppIds.tvRateCancel;
      TextView tvRateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCancel == null) {
        break missingId;
      }

      id = AppIds.tvRateFeedback;
      TextView tvRateFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvRateFeedback == null) {
        break missingId;
      }

      id = AppIds.tvRateGoToPlayStore;
      TextView tvRateGoToPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvRateGoToPlayStore == null) {
        break missingId;
      }

      id = AppIds.tvRateMessage;
      TextView tvRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMessage == null) {
        break missingId;
      }

      id = AppIds.tvRateThanksDone;
      TextView tvRateThanksDone = ViewBindings.findChildViewById(rootView, id);
      if (tvRateThanksDone == null) {
        break missingId;
      }

      id = AppIds.tvRateTitle;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = AppIds.viewEmojiBackground;
      View viewEmojiBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewEmojiBackground == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every @NonNull field receives
      // a real view.
      return new RateDialogBinding((ConstraintLayout) rootView, ivRateClose, ivRateEmoji,
          ivRateStarIcon1, ivRateStarIcon2, ivRateStarIcon3, ivRateStarIcon4, ivRateStarIcon5,
          llRateControlsWrapper, llRateStarsWrapper, tvRateCancel, tvRateFeedback,
          tvRateGoToPlayStore, tvRateMessage, tvRateThanksDone, tvRateTitle, viewEmojiBackground);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case and the exception propagates to the caller of bind or
    // inflate. When inflate has already attached the root to its parent, the root stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
