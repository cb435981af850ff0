/*
 * Gives typed access to the ag_fragment_model_select layout: a RecyclerView, a loading view and a
 * continue text view under a ConstraintLayout root. inflate creates the tree and hands the root to
 * bind. bind searches for the three ids in order and either builds the binding or throws naming
 * the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Views of ag_fragment_model_select.
 */
public final class FragmentModelSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView modelsRV;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted without
   * a cast failure.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView continueTV;

  private FragmentModelSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView modelsRV, @NonNull View loadingView, @NonNull TextView continueTV) {
    this.rootView = rootView;
    this.modelsRV = modelsRV;
    this.loadingView = loadingView;
    this.continueTV = continueTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_fragment_model_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If modelsRV is absent, bind leaves the block with id still set to R.id.modelsRV and makes
      // no further lookups.
      id = R.id.modelsRV;
      RecyclerView modelsRV = ViewBindings.findChildViewById(rootView, id);
      if (modelsRV == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.continueTV;
      TextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      return new FragmentModelSelectBinding((ConstraintLayout) rootView, modelsRV, loadingView, continueTV);
    }
    // The name is looked up only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
