/*
 * Binds a screen layout with a ConstraintLayout root, a progress bar, a FrameLayout around it and
 * a RecyclerView list. inflate creates the tree and passes the root to bind. bind finds the three
 * children by ID in order. It returns only when all are present and otherwise throws with the name
 * of the first missing ID.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SelectModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView rvModelList;

  private SelectModelBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressLayout, @NonNull RecyclerView rvModelList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.rvModelList = rvModelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching so the parent only shapes layout parameters, then attaches
    // explicitly on request. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ag_fragment_select_model_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectModelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a failure at any step is reported with that step's
    // resource name.
    missingId: {
      // The progressBar field is read from the progressBar2 ID. An error here therefore reports
      // progressBar2.
      id = R.id.progressBar2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvModelList;
      RecyclerView rvModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvModelList == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new SelectModelBinding((ConstraintLayout) rootView, progressBar, progressLayout,
          rvModelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
