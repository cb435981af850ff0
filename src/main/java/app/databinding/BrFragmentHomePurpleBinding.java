/*
 * Gives typed access to the views of the br_fragment_home_purple layout. Its FrameLayout root
 * holds a card, a selected-image view, camera and gallery buttons and a background list. inflate
 * creates the tree unattached, adds it to a parent only on request and hands the root to bind.
 * bind returns a binding only when all five children are present; a missing child ends in a
 * NullPointerException naming its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.LayoutIds;
import app.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrFragmentHomePurpleBinding implements ViewBinding {
  private final FrameLayout rootView;


  /**
   * The lookup in bind infers this type, so a view of another type under cvNonModelWrapper makes
   * bind throw ClassCastException.
   */
  public final MaterialCardView cardNonModelWrapper;


  public final ShapeableImageView selectedImage;


  public final LinearLayout cameraButton;


  public final LinearLayout galleryButton;


  public final RecyclerView backgroundList;

  private BrFragmentHomePurpleBinding(FrameLayout rootView, MaterialCardView cardNonModelWrapper,
      ShapeableImageView selectedImage, LinearLayout cameraButton, LinearLayout galleryButton,
      RecyclerView backgroundList) {
    this.rootView = rootView;
    this.cardNonModelWrapper = cardNonModelWrapper;
    this.selectedImage = selectedImage;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.backgroundList = backgroundList;
  }

  @Override

  public FrameLayout getRoot() {
    return rootView;
  }

  public static BrFragmentHomePurpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only while attachToParent is false, because otherwise it is passed to
    // addView.
    View root = inflater.inflate(LayoutIds.br_fragment_home_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrFragmentHomePurpleBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // The lookups run in the order below, so when several children are missing only the first is
    // reported. If the card is present but ivSelectedImage is not, ViewIds.ivSelectedImage is
    // reported.
    missingId: {
      id = ViewIds.cvNonModelWrapper;
      MaterialCardView cardNonModelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardNonModelWrapper == null) {
        break missingId;
      }

      id = ViewIds.ivSelectedImage;
      ShapeableImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = ViewIds.llBtnCamera;
      LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = ViewIds.llBtnGallery;
      LinearLayout galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = ViewIds.rvBackgroundList;
      RecyclerView backgroundList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundList == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is the last check, and it throws ClassCastException for
      // any other root type.
      return new BrFragmentHomePurpleBinding((FrameLayout) rootView, cardNonModelWrapper,
          selectedImage, cameraButton, galleryButton, backgroundList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
