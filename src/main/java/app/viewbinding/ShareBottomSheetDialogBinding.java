/*
 * Binds a bottom-sheet layout with a FrameLayout root and four TextView children. inflate creates
 * the tree and routes its root into bind. bind looks up the four text views by ID in declaration
 * order. It returns a binding only if every one is found, otherwise it throws with the resource
 * name of the first one missing.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ShareBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShareDownload;

  @NonNull
  public final TextView tvShareFacebook;

  @NonNull
  public final TextView tvShareInstagram;

  @NonNull
  public final TextView tvShareMore;

  private ShareBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShareDownload, @NonNull TextView tvShareFacebook,
      @NonNull TextView tvShareInstagram, @NonNull TextView tvShareMore) {
    this.rootView = rootView;
    this.tvShareDownload = tvShareDownload;
    this.tvShareFacebook = tvShareFacebook;
    this.tvShareInstagram = tvShareInstagram;
    this.tvShareMore = tvShareMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent only contributes layout parameters. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ag_fragment_share_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup just attempted, so the message reports the exact missing view.
    missingId: {
      id = R.id.tvShareDownload;
      TextView tvShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDownload == null) {
        break missingId;
      }

      id = R.id.tvShareFacebook;
      // A view with this ID that is not a TextView fails the assignment cast with
      // ClassCastException rather than producing null.
      TextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }

      id = R.id.tvShareInstagram;
      TextView tvShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInstagram == null) {
        break missingId;
      }

      id = R.id.tvShareMore;
      TextView tvShareMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout, which is also what getRoot exposes.
      return new ShareBottomSheetDialogBinding((FrameLayout) rootView, tvShareDownload,
          tvShareFacebook, tvShareInstagram, tvShareMore);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the ID
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
