/*
 * Binds the fragment_photo_preview layout: a PhotoView for the image, a
 * CustomHorizontalScrollView, several TextView labels including save and share with a Space
 * between them, and a back control. Callers either inflate the layout, with or without a parent,
 * or pass an existing root to bind. bind checks fourteen required child ids in order and
 * constructs the holder only when all are present. The fields are final and the constructor
 * private, so every holder carries a non-null reference for each view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.view.CustomHorizontalScrollView;

public final class PhotoPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomHorizontalScrollView bottomScrollView;

  /**
   * ivBack is a TextView despite its prefix, so code that expects an ImageView here will not
   * compile against this field.
   */
  public final TextView ivBack;

  public final PhotoView ivPhoto;

  public final ImageView ivScrollSlide;

  public final Space spSaveShareMid;

  public final TextView tvBgBlur;

  public final TextView tvBgChanger;

  public final TextView tvFatFace;

  public final TextView tvHairColorChanger;

  public final TextView tvHome;

  /**
   * Bound to id tv_object_remover; the field name and the id differ, so both must be changed
   * together.
   */
  public final TextView tvGalnoRio;

  public final TextView tvSave;

  public final TextView tvShare;

  /**
   * Holds whatever element has the id view; bind checks only that it is a View, so any subclass in
   * the layout satisfies the lookup.
   */
  public final View view;

  private PhotoPreviewBinding(ConstraintLayout rootView,
      CustomHorizontalScrollView bottomScrollView, TextView ivBack, PhotoView ivPhoto,
      ImageView ivScrollSlide, Space spSaveShareMid, TextView tvBgBlur, TextView tvBgChanger,
      TextView tvFatFace, TextView tvHairColorChanger, TextView tvHome, TextView tvGalnoRio,
      TextView tvSave, TextView tvShare, View view) {
    this.rootView = rootView;
    this.bottomScrollView = bottomScrollView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivScrollSlide = ivScrollSlide;
    this.spSaveShareMid = spSaveShareMid;
    this.tvBgBlur = tvBgBlur;
    this.tvBgChanger = tvBgChanger;
    this.tvFatFace = tvFatFace;
    this.tvHairColorChanger = tvHairColorChanger;
    this.tvHome = tvHome;
    this.tvGalnoRio = tvGalnoRio;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and never attaches, so the root's XML layout
   * params are not applied and the caller must add it to a hierarchy itself.
   */
  public static PhotoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation; the view is attached afterwards by
   * addView, and only when attachToParent is true.
   */
  public static PhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup so that on a miss it still holds the failing id when
   * control leaves the missingId block; the first absent view ends the search, so later ones are
   * never checked.
   */
  public static PhotoPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_scroll_view;
      CustomHorizontalScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_scroll_slide;
      ImageView ivScrollSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollSlide == null) {
        break missingId;
      }

      id = R.id.sp_save_share_mid;
      Space spSaveShareMid = ViewBindings.findChildViewById(rootView, id);
      if (spSaveShareMid == null) {
        break missingId;
      }

      id = R.id.tv_bg_blur;
      TextView tvBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBgBlur == null) {
        break missingId;
      }

      id = R.id.tv_bg_changer;
      TextView tvBgChanger = ViewBindings.findChildViewById(rootView, id);
      if (tvBgChanger == null) {
        break missingId;
      }

      id = R.id.tv_fat_face;
      TextView tvFatFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFatFace == null) {
        break missingId;
      }

      id = R.id.tv_hair_color_changer;
      TextView tvHairColorChanger = ViewBindings.findChildViewById(rootView, id);
      if (tvHairColorChanger == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_object_remover;
      TextView tvGalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (tvGalnoRio == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast then fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PhotoPreviewBinding((ConstraintLayout) rootView, bottomScrollView, ivBack, ivPhoto, ivScrollSlide, spSaveShareMid, tvBgBlur, tvBgChanger, tvFatFace, tvHairColorChanger, tvHome, tvGalnoRio, tvSave, tvShare, view);
    }
    // The message uses the resource name rather than the integer id, for example one ending in
    // id/tv_save if that label is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
