/*
 * Binds the fragment_media layout, a FrameLayout root holding a StyledPlayerView, and exposes the
 * player as a typed field. inflate builds the layout and passes its root to bind, which looks up
 * the player by id and throws NullPointerException naming that id if it is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.talvovo.android.cameraapp.R;

public final class MediaFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final StyledPlayerView playerView;

  private MediaFragmentBinding(FrameLayout rootView, StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MediaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, id can only hold player_view when the block is left early, and the
   * FrameLayout cast fails with ClassCastException if the layout root is any other type.
   */
  public static MediaFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new MediaFragmentBinding((FrameLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
