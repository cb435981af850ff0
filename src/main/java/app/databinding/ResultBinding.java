/*
 * View binding for the purple result screen's layout. inflate always inflates without attaching,
 * adds the root to the parent only if asked, and then calls bind, which looks up each required
 * child by id. The first missing child stops the lookup and throws with that id's resource name. A
 * layout change that drops or renames one of these ids therefore fails at bind time, not later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import org.greenrobot.background_remover.sticker.StickerView;

/** Holds the views of mn_br_fragment_result_purple, the purple result screen. */
public final class ResultBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  private final ConstraintLayout rootView;
  public final View checkersView;
  public final ImageView ivImageBackground;
  public final LinearLayout llBtnAddBackground;
  public final LinearLayout llBtnAddText;
  public final StickerView stickerView;
  public final TextView tvShareFacebook;
  public final TextView tvShareInstagram;
  public final TextView tvShareMore;
  public final TextView tvShareWhatsApp;

  private ResultBinding(ConstraintLayout rootView, View checkersView, ImageView ivImageBackground, LinearLayout llBtnAddBackground, LinearLayout llBtnAddText, StickerView stickerView, TextView tvShareFacebook, TextView tvShareInstagram, TextView tvShareMore, TextView tvShareWhatsApp) {
    this.rootView = rootView;
    this.checkersView = checkersView;
    this.ivImageBackground = ivImageBackground;
    this.llBtnAddBackground = llBtnAddBackground;
    this.llBtnAddText = llBtnAddText;
    this.stickerView = stickerView;
    this.tvShareFacebook = tvShareFacebook;
    this.tvShareInstagram = tvShareInstagram;
    this.tvShareMore = tvShareMore;
    this.tvShareWhatsApp = tvShareWhatsApp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching is done separately
    // below. If attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.mn_br_fragment_result_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultBinding bind(View rootView) {
    int id;
    // A labelled block: any missing view breaks out of it and skips the return, leaving id set to
    // that view's id.
    missingId: {
      // id is updated before each lookup, so after a break it holds the failing one; if
      // stickerView is missing, the message names stickerView's id.
      id = R.id.checkersView;
      View checkersView = ViewBindings.findChildViewById(rootView, id);
      if (checkersView == null) {
        break missingId;
      }
      id = R.id.ivImageBackground;
      // findChildViewById casts to the declared type, so a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      ImageView ivImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBackground == null) {
        break missingId;
      }
      id = R.id.llBtnAddBackground;
      LinearLayout llBtnAddBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAddBackground == null) {
        break missingId;
      }
      id = R.id.llBtnAddText;
      LinearLayout llBtnAddText = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAddText == null) {
        break missingId;
      }
      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }
      id = R.id.tvShareFacebook;
      TextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }
      id = R.id.tvShareInstagram;
      TextView tvShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInstagram == null) {
        break missingId;
      }
      id = R.id.tvShareMore;
      TextView tvShareMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMore == null) {
        break missingId;
      }
      id = R.id.tvShareWhatsApp;
      TextView tvShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsApp == null) {
        break missingId;
      }
      // Reached only when all nine views were found. The root itself must be a ConstraintLayout,
      // or this cast throws.
      return new ResultBinding((ConstraintLayout) rootView, checkersView, ivImageBackground, llBtnAddBackground, llBtnAddText, stickerView, tvShareFacebook, tvShareInstagram, tvShareMore, tvShareWhatsApp);
    }
    // getResourceName gives the full package:type/name form, which identifies the id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
