/*
 * Binds a share screen whose ConstraintLayout root holds eleven required children. These are text
 * views, an image, a nested ConstraintLayout, a LinearLayout wrapping a RecyclerView, and a Space.
 * inflate creates the tree and hands the root to bind. bind looks up every child by ID in field
 * order and constructs the binding only once all eleven resolve. The first missing one stops the
 * process and is named in the exception.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGif;

  @NonNull
  public final TextView btnPhoto;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final TextView downloadTV;

  @NonNull
  public final TextView facebookTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView instagramTV;

  @NonNull
  public final TextView otherTV;

  @NonNull
  public final LinearLayout ourAppsLayout;

  @NonNull
  public final RecyclerView ourAppsRv;

  @NonNull
  public final Space space2;

  private ShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGif,
      @NonNull TextView btnPhoto, @NonNull ConstraintLayout defaultLayout,
      @NonNull TextView downloadTV, @NonNull TextView facebookTV, @NonNull ImageView imageView,
      @NonNull TextView instagramTV, @NonNull TextView otherTV,
      @NonNull LinearLayout ourAppsLayout, @NonNull RecyclerView ourAppsRv,
      @NonNull Space space2) {
    this.rootView = rootView;
    this.btnGif = btnGif;
    this.btnPhoto = btnPhoto;
    this.defaultLayout = defaultLayout;
    this.downloadTV = downloadTV;
    this.facebookTV = facebookTV;
    this.imageView = imageView;
    this.instagramTV = instagramTV;
    this.otherTV = otherTV;
    this.ourAppsLayout = ourAppsLayout;
    this.ourAppsRv = ourAppsRv;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while bind
    // still receives this screen's root. When attachToParent is true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.ag_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one id variable, and each is set just before its lookup. For example,
    // if everything up to facebookTV resolves but imageView does not, id still holds imageView's
    // ID when the block exits.
    missingId: {
      id = R.id.btnGif;
      TextView btnGif = ViewBindings.findChildViewById(rootView, id);
      if (btnGif == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      TextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      // defaultLayout is a ConstraintLayout found beneath the root, so it is a separate object
      // from the one getRoot returns.
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.downloadTV;
      TextView downloadTV = ViewBindings.findChildViewById(rootView, id);
      if (downloadTV == null) {
        break missingId;
      }

      id = R.id.facebookTV;
      TextView facebookTV = ViewBindings.findChildViewById(rootView, id);
      if (facebookTV == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.instagramTV;
      TextView instagramTV = ViewBindings.findChildViewById(rootView, id);
      if (instagramTV == null) {
        break missingId;
      }

      id = R.id.otherTV;
      TextView otherTV = ViewBindings.findChildViewById(rootView, id);
      if (otherTV == null) {
        break missingId;
      }

      id = R.id.ourAppsLayout;
      LinearLayout ourAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsLayout == null) {
        break missingId;
      }

      id = R.id.ourAppsRv;
      // Each result is cast on assignment to its declared type, so a view with the right ID but
      // the wrong class throws ClassCastException here instead of breaking out.
      RecyclerView ourAppsRv = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsRv == null) {
        break missingId;
      }

      id = R.id.space2;
      // The Space is required like every other child. If it is missing, binding fails even though
      // Space draws nothing.
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // Only after all eleven children resolve is the root cast to ConstraintLayout. That cast
      // throws if the inflated root has another type.
      return new ShareBinding((ConstraintLayout) rootView, btnGif, btnPhoto, defaultLayout,
          downloadTV, facebookTV, imageView, instagramTV, otherTV, ourAppsLayout, ourAppsRv,
          space2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
