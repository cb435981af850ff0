/*
 * Gives typed access to the views of the br_fragment_home layout. Its RelativeLayout root holds a
 * background list, an options row, a bottom bar, a loading card, a next label and two image
 * buttons. Only the three-argument inflate exists, so callers always pass a parent and say whether
 * to attach. bind collects the seven children in a fixed order and throws on the first one it
 * cannot find; otherwise every field is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrFragmentHomeBinding implements ViewBinding {
  private final RelativeLayout rootView;


  public final RecyclerView bgList;

  public final LinearLayoutCompat bgOptionsLayout;


  /**
   * This is a separate RelativeLayout inside the root, not the root itself, which is held in
   * rootView.
   */
  public final RelativeLayout bottomLayout;


  public final CardView loadingCard;

  public final TextView nextButton;


  public final ImageView noBgButton;


  public final ImageView selectedBgButton;

  private BrFragmentHomeBinding(RelativeLayout rootView, RecyclerView bgList,
      LinearLayoutCompat bgOptionsLayout, RelativeLayout bottomLayout, CardView loadingCard,
      TextView nextButton, ImageView noBgButton, ImageView selectedBgButton) {
    this.rootView = rootView;
    this.bgList = bgList;
    this.bgOptionsLayout = bgOptionsLayout;
    this.bottomLayout = bottomLayout;
    this.loadingCard = loadingCard;
    this.nextButton = nextButton;
    this.noBgButton = noBgButton;
    this.selectedBgButton = selectedBgButton;
  }

  @Override

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BrFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. With attachToParent
    // true, the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.br_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrFragmentHomeBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Each lookup sets id before it searches, so on a break id names the missing view. For
    // example, if the loading card is absent, bgList, bgOptionsLL and bottomRL were found and
    // ViewIds.loading is reported.
    missingId: {
      id = ViewIds.bgList;
      RecyclerView bgList = ViewBindings.findChildViewById(rootView, id);
      if (bgList == null) {
        break missingId;
      }

      id = ViewIds.bgOptionsLL;
      LinearLayoutCompat bgOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgOptionsLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomRL;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.loading;
      CardView loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.noBgIC;
      ImageView noBgButton = ViewBindings.findChildViewById(rootView, id);
      if (noBgButton == null) {
        break missingId;
      }

      id = ViewIds.selectedBG;
      ImageView selectedBgButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedBgButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all seven
      // children were found.
      return new BrFragmentHomeBinding((RelativeLayout) rootView, bgList, bgOptionsLayout,
          bottomLayout, loadingCard, nextButton, noBgButton, selectedBgButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
