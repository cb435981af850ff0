/*
 * Binds the fragment_video_preview layout: a ViewPager2, back, delete and share buttons, a Group
 * named groupPreviewActions, and a top background view. inflate creates the layout and hands its
 * root to bind. bind resolves six required children by id, while contentLayout is taken from the
 * root rather than looked up. Any missing child makes bind throw NullPointerException naming that
 * id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvovo.android.cameraapp.R;

public final class VideoPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View bgTop;

  public final ImageButton btnBack;

  public final ImageButton btnDelete;

  public final ImageButton btnShare;

  public final Group groupPreviewActions;

  /**
   * Needs no id, so it can never trigger the missing-view error, and it is the same instance
   * getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final ViewPager2 pagerPhotos;

  private VideoPreviewBinding(ConstraintLayout rootView, View bgTop, ImageButton btnBack,
      ImageButton btnDelete, ImageButton btnShare, Group groupPreviewActions,
      ConstraintLayout contentLayout, ViewPager2 pagerPhotos) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.groupPreviewActions = groupPreviewActions;
    this.contentLayout = contentLayout;
    this.pagerPhotos = pagerPhotos;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: inflates without layout params from a parent and leaves the root detached.
   */
  public static VideoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the ConstraintLayout root that bind
   * casts; attaching, when requested, is done afterwards with addView.
   */
  public static VideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bgTop;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.groupPreviewActions;
      Group groupPreviewActions = ViewBindings.findChildViewById(rootView, id);
      if (groupPreviewActions == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // By this point the cast assigning contentLayout has already run, so a root that is not a
      // ConstraintLayout fails with ClassCastException before pagerPhotos is checked.
      id = R.id.pagerPhotos;
      ViewPager2 pagerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (pagerPhotos == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same reference, so a change made through
      // either field affects the one view.
      return new VideoPreviewBinding((ConstraintLayout) rootView, bgTop, btnBack, btnDelete,
          btnShare, groupPreviewActions, contentLayout, pagerPhotos);
    }
    // The message uses the resource name of the first child not found, for example one ending in
    // id/pagerPhotos if only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
