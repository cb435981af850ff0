/*
 * Gives typed access to the views of the br_activity_background_remover_purple layout. Its
 * ConstraintLayout root holds a bottom container, a loading wrapper, two image buttons, a toolbar
 * row and a fragment container. inflate builds the tree and passes its root to bind, which checks
 * the six children in a fixed order and stops at the first one it cannot find. The root is kept
 * privately and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.LayoutIds;
import app.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrActivityBackgroundRemoverPurpleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bottomContainer;


  public final FrameLayout loadingWrapper;


  public final ImageView homeBackButton;


  public final ImageView homeSaveButton;


  public final LinearLayout mainToolbar;


  public final FragmentContainerView navHostFragment;

  private BrActivityBackgroundRemoverPurpleBinding(ConstraintLayout rootView,
      LinearLayout bottomContainer, FrameLayout loadingWrapper, ImageView homeBackButton,
      ImageView homeSaveButton, LinearLayout mainToolbar, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.loadingWrapper = loadingWrapper;
    this.homeBackButton = homeBackButton;
    this.homeSaveButton = homeSaveButton;
    this.mainToolbar = mainToolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrActivityBackgroundRemoverPurpleBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the branch that needs a non-null parent is
    // never taken.
    return inflate(inflater, null, false);
  }

  public static BrActivityBackgroundRemoverPurpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root bind expects.
    // Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.br_activity_background_remover_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrActivityBackgroundRemoverPurpleBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Each failed lookup jumps straight to the error path, with id naming that lookup. Only a
    // complete set of six children reaches the return.
    missingId: {
      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.flLoadingWrapper;
      FrameLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = ViewIds.ivHomeBack;
      ImageView homeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (homeBackButton == null) {
        break missingId;
      }

      id = ViewIds.ivHomeSave;
      ImageView homeSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSaveButton == null) {
        break missingId;
      }

      id = ViewIds.llMainToolbar;
      LinearLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = ViewIds.nav_host_fragment_br_purple;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child is present.
      return new BrActivityBackgroundRemoverPurpleBinding((ConstraintLayout) rootView,
          bottomContainer, loadingWrapper, homeBackButton, homeSaveButton, mainToolbar,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
