/*
 * Binds the save-and-share fragment layout. It holds two text views from the btnSave and btnShare
 * ids, an image view, and a LinearLayout with a separate list of apps. bind resolves them in
 * declaration order and returns them together, or it throws naming the first missing id. inflate
 * builds the layout and delegates to bind.
 */
package app.haircolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import haircolor.R;

public final class FragmentSaveAndShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed TextView, not Button, because the view under btnSave is bound as a TextView.
   * shareButton works the same way.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final ImageView imageView;

  /**
   * This is found by its own id, separately from ourAppsRecycler. Both are required, so a layout
   * without either one makes bind throw.
   */
  @NonNull
  public final LinearLayout ourAppsLayout;

  @NonNull
  public final RecyclerView ourAppsRecycler;

  private FragmentSaveAndShareBinding(@NonNull LinearLayout rootView, @NonNull TextView saveButton,
      @NonNull TextView shareButton, @NonNull ImageView imageView,
      @NonNull LinearLayout ourAppsLayout, @NonNull RecyclerView ourAppsRecycler) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.imageView = imageView;
    this.ourAppsLayout = ourAppsLayout;
    this.ourAppsRecycler = ourAppsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attach flag needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_hcc_fragment_save_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveAndShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The field and id names differ: ivImage fills imageView.
      id = R.id.ivImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ourAppsLayout;
      LinearLayout ourAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsLayout == null) {
        break missingId;
      }

      id = R.id.ourAppsRv;
      RecyclerView ourAppsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsRecycler == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentSaveAndShareBinding((LinearLayout) rootView, saveButton, shareButton,
          imageView, ourAppsLayout, ourAppsRecycler);
    }
    // id still holds the last value assigned before the break. For example, a missing ourAppsRv
    // after four successful lookups names ourAppsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
