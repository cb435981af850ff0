/*
 * Gives typed access to the fifteen views of mn_br_fragment_text_editor_purple under a
 * ConstraintLayout root. These include cancel and done text views, bold and italic icons, four
 * wrapper LinearLayouts, two RecyclerViews, an EditText preview and four labels. inflate creates
 * the tree and calls bind. bind looks up every id in declaration order and constructs the binding
 * only when all are present. Unlike the other bindings, no parameter or field carries a
 * nullability annotation, though bind still guarantees every field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** Holds the views of mn_br_fragment_text_editor_purple, the purple text editor. */
public final class TextEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same instance on every call.
   */
  private final ConstraintLayout rootView;
  /**
   * All public view fields are final and assigned once in the constructor, so a binding always
   * refers to the views of the tree it was bound to.
   */
  public final TextView btnCancel;
  public final TextView btnDone;
  public final ImageView ivBold;
  public final ImageView ivItalic;
  public final LinearLayout llBoldWrapper;
  public final LinearLayout llColorPaletteWrapper;
  public final LinearLayout llItalicWrapper;
  public final LinearLayout llTextFamilyWrapper;
  public final RecyclerView rvColors;
  public final RecyclerView rvFonts;
  public final EditText textPreview;
  public final TextView tvBold;
  public final TextView tvColorPalette;
  public final TextView tvItalic;
  public final TextView tvTextFamily;

  private TextEditorBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnDone, ImageView ivBold, ImageView ivItalic, LinearLayout llBoldWrapper, LinearLayout llColorPaletteWrapper, LinearLayout llItalicWrapper, LinearLayout llTextFamilyWrapper, RecyclerView rvColors, RecyclerView rvFonts, EditText textPreview, TextView tvBold, TextView tvColorPalette, TextView tvItalic, TextView tvTextFamily) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.ivBold = ivBold;
    this.ivItalic = ivItalic;
    this.llBoldWrapper = llBoldWrapper;
    this.llColorPaletteWrapper = llColorPaletteWrapper;
    this.llItalicWrapper = llItalicWrapper;
    this.llTextFamilyWrapper = llTextFamilyWrapper;
    this.rvColors = rvColors;
    this.rvFonts = rvFonts;
    this.textPreview = textPreview;
    this.tvBold = tvBold;
    this.tvColorPalette = tvColorPalette;
    this.tvItalic = tvItalic;
    this.tvTextFamily = tvTextFamily;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; callers pass null with attachToParent false to get a
   * detached root.
   */
  public static TextEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout's root, not the parent,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.mn_br_fragment_text_editor_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextEditorBinding bind(View rootView) {
    // Each lookup stores its id here first, so the throw after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // A null result from findChildViewById means no view in rootView's subtree has this id, and
      // the block is left at once.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.ivBold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }
      id = R.id.ivItalic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }
      id = R.id.llBoldWrapper;
      LinearLayout llBoldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBoldWrapper == null) {
        break missingId;
      }
      id = R.id.llColorPaletteWrapper;
      LinearLayout llColorPaletteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llColorPaletteWrapper == null) {
        break missingId;
      }
      id = R.id.llItalicWrapper;
      LinearLayout llItalicWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llItalicWrapper == null) {
        break missingId;
      }
      id = R.id.llTextFamilyWrapper;
      LinearLayout llTextFamilyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTextFamilyWrapper == null) {
        break missingId;
      }
      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }
      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }
      id = R.id.textPreview;
      // The result is cast to EditText on assignment; a plain TextView with this id would throw
      // ClassCastException rather than break out.
      EditText textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }
      id = R.id.tvBold;
      TextView tvBold = ViewBindings.findChildViewById(rootView, id);
      if (tvBold == null) {
        break missingId;
      }
      id = R.id.tvColorPalette;
      TextView tvColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPalette == null) {
        break missingId;
      }
      id = R.id.tvItalic;
      TextView tvItalic = ViewBindings.findChildViewById(rootView, id);
      if (tvItalic == null) {
        break missingId;
      }
      id = R.id.tvTextFamily;
      TextView tvTextFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFamily == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order exactly; swapping two of the same type,
      // such as tvBold and tvItalic, would compile and bind the wrong views.
      return new TextEditorBinding((ConstraintLayout) rootView, btnCancel, btnDone, ivBold, ivItalic, llBoldWrapper, llColorPaletteWrapper, llItalicWrapper, llTextFamilyWrapper, rvColors, rvFonts, textPreview, tvBold, tvColorPalette, tvItalic, tvTextFamily);
    }
    // For example, if the first eleven views are found but tvBold is not, id holds R.id.tvBold.
    // The message then ends with id/tvBold, and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
