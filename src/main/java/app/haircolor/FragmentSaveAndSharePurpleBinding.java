/*
 * Binds the purple save-and-share fragment layout. It holds a ShapeableImageView for the result, a
 * LinearLayout from llBtnSaveHair, and four share text views. bind checks six ids in order and
 * returns all the views or throws on the first absent one. inflate builds the layout and hands its
 * root to bind.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class FragmentSaveAndSharePurpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the cast to ShapeableImageView happens at the assignment in
   * bind. A plain ImageView under ivImageResult would throw ClassCastException there rather than
   * report a missing id.
   */
  @NonNull
  public final ShapeableImageView resultImage;

  /**
   * This is a LinearLayout, not a button widget, bound from llBtnSaveHair.
   */
  @NonNull
  public final LinearLayout saveHairLayout;

  /**
   * This is one of four share texts, each from its own tvShare id. All four must exist for bind to
   * return.
   */
  @NonNull
  public final TextView facebookShareText;

  @NonNull
  public final TextView instagramShareText;

  @NonNull
  public final TextView moreShareText;

  @NonNull
  public final TextView whatsAppShareText;

  private FragmentSaveAndSharePurpleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView resultImage, @NonNull LinearLayout saveHairLayout,
      @NonNull TextView facebookShareText, @NonNull TextView instagramShareText,
      @NonNull TextView moreShareText, @NonNull TextView whatsAppShareText) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.saveHairLayout = saveHairLayout;
    this.facebookShareText = facebookShareText;
    this.instagramShareText = instagramShareText;
    this.moreShareText = moreShareText;
    this.whatsAppShareText = whatsAppShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAndSharePurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters reach the root without attaching the root, unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mn_hcc_fragment_save_and_share_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveAndSharePurpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivImageResult;
      ShapeableImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.llBtnSaveHair;
      LinearLayout saveHairLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveHairLayout == null) {
        break missingId;
      }

      // The share lookups run in this order: tvShareFacebook, tvShareInstagram, tvShareMore,
      // tvShareWhatsApp. That order decides which id is reported when several are absent.
      id = R.id.tvShareFacebook;
      TextView facebookShareText = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareText == null) {
        break missingId;
      }

      id = R.id.tvShareInstagram;
      TextView instagramShareText = ViewBindings.findChildViewById(rootView, id);
      if (instagramShareText == null) {
        break missingId;
      }

      id = R.id.tvShareMore;
      TextView moreShareText = ViewBindings.findChildViewById(rootView, id);
      if (moreShareText == null) {
        break missingId;
      }

      id = R.id.tvShareWhatsApp;
      TextView whatsAppShareText = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShareText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentSaveAndSharePurpleBinding((LinearLayout) rootView, resultImage,
          saveHairLayout, facebookShareText, instagramShareText, moreShareText, whatsAppShareText);
    }
    // For example, if llBtnSaveHair is missing, none of the share lookups run and only
    // llBtnSaveHair is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
