/*
 * Gives typed access to the views of the br_fragment_result layout, whose ConstraintLayout root
 * holds seventeen named children. These include background and result image views, a sticker view,
 * a checkers view, a recycler, options rows, and the text and image controls around them. inflate
 * builds the tree without attaching, adds it to parent only on request and passes the root to
 * bind. bind looks up the children one at a time in a fixed order. It returns a binding whose
 * fields are all non-null, or throws NullPointerException for the first absent id. The fields are
 * final and tied to one tree, so each inflated tree needs its own binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.background_remover.sticker.StickerView;

import app.LayoutIds;
import app.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrFragmentResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;


  public final TextView addBackgroundButton;


  public final TextView addTextButton;


  public final LinearLayoutCompat backgroundsLayout;


  public final ImageView bgImage;


  public final RecyclerView bgRecyclerView;


  public final LinearLayout bottomLayout;


  public final LinearLayoutCompat bottomOptionsLayout;


  public final TextView cancelText;


  /**
   * This field is declared as a plain View, so any view type that carries the checkersView id is
   * accepted.
   */
  public final View checkersView;


  public final TextView galleryButton;


  public final TextView nextText;


  /**
   * This field is a TextView even though it is looked up with the noneIV id; a view of another
   * type under that id makes bind throw ClassCastException.
   */
  public final TextView noneText;


  public final ImageView resultImage;


  /**
   * saveText and shareText are ImageViews, found under the saveTV and shareTV ids.
   */
  public final ImageView saveText;


  public final ImageView shareText;


  /**
   * StickerView comes from the project's sticker package; this binding only looks it up and stores
   * it.
   */
  public final StickerView stickerView;


  public final CardView topCard;

  private BrFragmentResultBinding(ConstraintLayout rootView, TextView addBackgroundButton,
      TextView addTextButton, LinearLayoutCompat backgroundsLayout, ImageView bgImage,
      RecyclerView bgRecyclerView, LinearLayout bottomLayout,
      LinearLayoutCompat bottomOptionsLayout, TextView cancelText, View checkersView,
      TextView galleryButton, TextView nextText, TextView noneText, ImageView resultImage,
      ImageView saveText, ImageView shareText, StickerView stickerView, CardView topCard) {
    this.rootView = rootView;
    this.addBackgroundButton = addBackgroundButton;
    this.addTextButton = addTextButton;
    this.backgroundsLayout = backgroundsLayout;
    this.bgImage = bgImage;
    this.bgRecyclerView = bgRecyclerView;
    this.bottomLayout = bottomLayout;
    this.bottomOptionsLayout = bottomOptionsLayout;
    this.cancelText = cancelText;
    this.checkersView = checkersView;
    this.galleryButton = galleryButton;
    this.nextText = nextText;
    this.noneText = noneText;
    this.resultImage = resultImage;
    this.saveText = saveText;
    this.shareText = shareText;
    this.stickerView = stickerView;
    this.topCard = topCard;
  }

  @Override

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrFragmentResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, so bind searches the
    // right tree. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.br_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrFragmentResultBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Each step sets id first, so a break leaves id pointing at the lookup that failed. For
    // example, with no stickerView the first fifteen lookups succeed and ViewIds.stickerView is
    // reported.
    missingId: {
      id = ViewIds.addBackground;
      TextView addBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (addBackgroundButton == null) {
        break missingId;
      }

      id = ViewIds.addText;
      TextView addTextButton = ViewBindings.findChildViewById(rootView, id);
      if (addTextButton == null) {
        break missingId;
      }

      id = ViewIds.backgroundsLL;
      LinearLayoutCompat backgroundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsLayout == null) {
        break missingId;
      }

      id = ViewIds.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = ViewIds.bgRV;
      RecyclerView bgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.bottomLL;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomOptionsLL;
      LinearLayoutCompat bottomOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionsLayout == null) {
        break missingId;
      }

      id = ViewIds.cancelTV;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.checkersView;
      View checkersView = ViewBindings.findChildViewById(rootView, id);
      if (checkersView == null) {
        break missingId;
      }

      // The id is galleyButton while the field is galleryButton; the field takes whatever TextView
      // has that id.
      id = ViewIds.galleyButton;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = ViewIds.nextTV;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = ViewIds.noneIV;
      TextView noneText = ViewBindings.findChildViewById(rootView, id);
      if (noneText == null) {
        break missingId;
      }

      id = ViewIds.resultIV;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = ViewIds.saveTV;
      ImageView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = ViewIds.shareTV;
      ImageView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = ViewIds.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = ViewIds.topCV;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      // This line is reached only when all seventeen children were found. The root cast here
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new BrFragmentResultBinding((ConstraintLayout) rootView, addBackgroundButton,
          addTextButton, backgroundsLayout, bgImage, bgRecyclerView, bottomLayout,
          bottomOptionsLayout, cancelText, checkersView, galleryButton, nextText, noneText,
          resultImage, saveText, shareText, stickerView, topCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
