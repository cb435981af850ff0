/*
 * Gives typed access to the views of the activity_background_remover layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and either returns a binding holding all of them or throws.
 * Every field is final and set once in the private constructor, so a binding can only be obtained
 * through inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.LayoutIds;
import app.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBackgroundRemoverBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout bottomContainer;

  public final FrameLayout loadingContainer;


  public final AppBarLayout appBar;


  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  public final CoordinatorLayout coordinator;


  public final Toolbar toolbar;

  private ActivityBackgroundRemoverBinding(CoordinatorLayout rootView,
      LinearLayout bottomContainer, FrameLayout loadingContainer, AppBarLayout appBar,
      CoordinatorLayout coordinator, Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.loadingContainer = loadingContainer;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @Override

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBackgroundRemoverBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the layout root gets no layout parameters from a
    // parent, and the addView branch below is never reached.
    return inflate(inflater, null, false);
  }

  public static ActivityBackgroundRemoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root rather than parent, which is
    // what bind needs; parent still supplies layout parameters. Attaching is done by hand below,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_background_remover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBackgroundRemoverBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.loadingLL;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ViewIds.mainAppbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, and this happens before
      // the toolbar is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBackgroundRemoverBinding((CoordinatorLayout) rootView, bottomContainer,
          loadingContainer, appBar, coordinator, toolbar);
    }
    // id still holds the lookup that failed. For example, with no toolbar in the layout it is
    // ViewIds.toolbar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
