/*
 * Binds the fragment_video layout: a CameraX PreviewView as the viewfinder, several ImageButton
 * controls including record, flash, grid, gallery, home and switch-camera, and a RecyclerView for
 * the camera mode. It also holds a record-duration label, four grid-line views and a Group named
 * groupGridLines. Either inflate overload builds the layout and feeds its root to bind. bind
 * requires sixteen child ids in a fixed order and constructs the holder only if every lookup
 * succeeds. Fields are final, so the same view objects stay in use for the life of the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

public final class VideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View bottomBgView;

  public final ImageButton btnFlash;

  public final ImageButton btnGallery;

  public final ImageButton btnGrid;

  public final ImageButton btnHome;

  public final ImageButton btnRecordVideo;

  public final ImageButton btnSwitchCamera;

  public final RecyclerView cameraModeSelector;

  /**
   * The four grid lines are plain Views positioned by the layout; this class only exposes them and
   * does not place them.
   */
  public final View gridHorizontal1;

  public final View gridHorizontal2;

  public final View gridVertical1;

  public final View gridVertical2;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; which views those
   * are is set in the layout, not here.
   */
  public final Group groupGridLines;

  public final TextView tvRecordDuration;

  public final View viewBg2;

  public final PreviewView viewFinder;

  private VideoBinding(ConstraintLayout rootView, View bottomBgView, ImageButton btnFlash,
      ImageButton btnGallery, ImageButton btnGrid, ImageButton btnHome, ImageButton btnRecordVideo,
      ImageButton btnSwitchCamera, RecyclerView cameraModeSelector, View gridHorizontal1,
      View gridHorizontal2, View gridVertical1, View gridVertical2, Group groupGridLines,
      TextView tvRecordDuration, View viewBg2, PreviewView viewFinder) {
    this.rootView = rootView;
    this.bottomBgView = bottomBgView;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnGrid = btnGrid;
    this.btnHome = btnHome;
    this.btnRecordVideo = btnRecordVideo;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cameraModeSelector = cameraModeSelector;
    this.gridHorizontal1 = gridHorizontal1;
    this.gridHorizontal2 = gridHorizontal2;
    this.gridVertical1 = gridVertical1;
    this.gridVertical2 = gridVertical2;
    this.groupGridLines = groupGridLines;
    this.tvRecordDuration = tvRecordDuration;
    this.viewBg2 = viewBg2;
    this.viewFinder = viewFinder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the root is inflated without parent layout params and left detached, so
   * the caller attaches it.
   */
  public static VideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false means the inflater returns the layout root, not the parent,
   * so bind always gets the view that holds these children.
   */
  public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and use the ids exactly as the layout names them, mixing camelCase
   * and snake_case; renaming an id in the layout requires changing the matching R.id here.
   */
  public static VideoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bg_view;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageButton btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      // This id is btn_home in snake_case while its neighbours use camelCase; each must match the
      // layout as written.
      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnRecordVideo;
      ImageButton btnRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVideo == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.camera_mode_selector;
      RecyclerView cameraModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeSelector == null) {
        break missingId;
      }

      id = R.id.gridHorizontal1;
      View gridHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal1 == null) {
        break missingId;
      }

      id = R.id.gridHorizontal2;
      View gridHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal2 == null) {
        break missingId;
      }

      id = R.id.gridVertical1;
      View gridVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical1 == null) {
        break missingId;
      }

      id = R.id.gridVertical2;
      View gridVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical2 == null) {
        break missingId;
      }

      id = R.id.groupGridLines;
      Group groupGridLines = ViewBindings.findChildViewById(rootView, id);
      if (groupGridLines == null) {
        break missingId;
      }

      id = R.id.tvRecordDuration;
      TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      id = R.id.viewBg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Constructed only after all sixteen lookups return non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new VideoBinding((ConstraintLayout) rootView, bottomBgView, btnFlash, btnGallery,
          btnGrid, btnHome, btnRecordVideo, btnSwitchCamera, cameraModeSelector, gridHorizontal1,
          gridHorizontal2, gridVertical1, gridVertical2, groupGridLines, tvRecordDuration, viewBg2,
          viewFinder);
    }
    // Because id is overwritten before every lookup, it names the failing one: if viewFinder alone
    // is missing, the fifteen earlier lookups pass and the message ends in id/viewFinder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
