/*
 * Binds the views of the fragment_home layout to typed final fields, so callers reach the settings
 * button, a guideline, a top bar and nine image views without repeated lookups. inflate builds the
 * layout from R.layout.fragment_home, optionally adds it to a parent, and hands the root to bind.
 * bind resolves each required child by id in a fixed order, then either constructs the holder or
 * throws. Instances do not change after construction, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot so callers can place the
   * whole hierarchy with one reference.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnSettings;

  public final Guideline guide;

  public final ImageView ivAging;

  public final ImageView ivBgBlur;

  public final ImageView ivBgChanger;

  public final ImageView ivBodyshaper;

  public final ImageView ivCamera;

  public final ImageView ivFatFace;

  public final ImageView ivHairColorChanger;

  /**
   * Bound to the view whose id is iv_object_remover, not an id matching the field name, so
   * renaming either side means updating the lookup in bind to match.
   */
  public final ImageView ivGalnoRio;

  public final ImageView ivTattooEditor;

  public final ConstraintLayout topBarLayout;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes a non-null view
   * for every field.
   */
  private HomeFragmentBinding(ConstraintLayout rootView, ImageView btnSettings, Guideline guide,
      ImageView ivAging, ImageView ivBgBlur, ImageView ivBgChanger, ImageView ivBodyshaper,
      ImageView ivCamera, ImageView ivFatFace, ImageView ivHairColorChanger,
      ImageView ivGalnoRio, ImageView ivTattooEditor, ConstraintLayout topBarLayout) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.guide = guide;
    this.ivAging = ivAging;
    this.ivBgBlur = ivBgBlur;
    this.ivBgChanger = ivBgChanger;
    this.ivBodyshaper = ivBodyshaper;
    this.ivCamera = ivCamera;
    this.ivFatFace = ivFatFace;
    this.ivHairColorChanger = ivHairColorChanger;
    this.ivGalnoRio = ivGalnoRio;
    this.ivTattooEditor = ivTattooEditor;
    this.topBarLayout = topBarLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given: the parent still supplies layout
   * params for the root, and the inflater returns the layout root rather than the parent, which is
   * what bind needs. Attaching with addView afterwards keeps that result; passing attachToParent
   * true requires a non-null parent.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when a lookup returns null the break leaves the
   * labelled block with id holding the view that was not found. Lookups stop at the first miss, so
   * the error reports only that one id even if several are absent.
   */
  public static HomeFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_aging;
      ImageView ivAging = ViewBindings.findChildViewById(rootView, id);
      if (ivAging == null) {
        break missingId;
      }

      id = R.id.iv_bg_blur;
      ImageView ivBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlur == null) {
        break missingId;
      }

      id = R.id.iv_bg_changer;
      ImageView ivBgChanger = ViewBindings.findChildViewById(rootView, id);
      if (ivBgChanger == null) {
        break missingId;
      }

      id = R.id.iv_bodyshaper;
      ImageView ivBodyshaper = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyshaper == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_fat_face;
      ImageView ivFatFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFatFace == null) {
        break missingId;
      }

      id = R.id.iv_hair_color_changer;
      ImageView ivHairColorChanger = ViewBindings.findChildViewById(rootView, id);
      if (ivHairColorChanger == null) {
        break missingId;
      }

      id = R.id.iv_object_remover;
      ImageView ivGalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (ivGalnoRio == null) {
        break missingId;
      }

      id = R.id.iv_tattoo_editor;
      ImageView ivTattooEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivTattooEditor == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, and only after every child was found.
      return new HomeFragmentBinding((ConstraintLayout) rootView, btnSettings, guide, ivAging,
          ivBgBlur, ivBgChanger, ivBodyshaper, ivCamera, ivFatFace, ivHairColorChanger,
          ivGalnoRio, ivTattooEditor, topBarLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing iv_aging yields a
    // message ending in <package>:id/iv_aging instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
