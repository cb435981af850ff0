/*
 * Binds the text editor layout under a ConstraintLayout root: bold, italic and cancel labels, an
 * image view for confirming, an editable text preview, recyclers for fonts and text colours, a
 * bottom bar and a card at the top. bind resolves the nine children in a fixed order and builds
 * the binding only when all are present. inflate creates the tree, attaches it only on request,
 * and binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class TextEditorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView boldTv;
    public final LinearLayoutCompat bottomLayout;
    public final TextView cancelTv;
    /**
     * Found by the ID doneTV but typed as an ImageView, so the view with that ID in this layout
     * must be an ImageView or bind throws a ClassCastException.
     */
    public final ImageView doneIv;
    public final RecyclerView fontsRecycler;
    public final TextView italicTv;
    public final RecyclerView textColorRecycler;
    public final EditText textPreview;
    public final CardView topLayout;

    /**
     * Parameter order matches bind's lookups and the field order after rootView.
     */
    private TextEditorBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayoutCompat linearLayoutCompat, TextView textView2, ImageView imageView, RecyclerView recyclerView, TextView textView3, RecyclerView recyclerView2, EditText editText, CardView cardView) {
        this.rootView = constraintLayout;
        this.boldTv = textView;
        this.bottomLayout = linearLayoutCompat;
        this.cancelTv = textView2;
        this.doneIv = imageView;
        this.fontsRecycler = recyclerView;
        this.italicTv = textView3;
        this.textColorRecycler = recyclerView2;
        this.textPreview = editText;
        this.topLayout = cardView;
    }

    public static TextEditorBinding bind(View view) {
        // id holds the ID of the current lookup; for example, if boldTV and bottomLL are found but
        // cancelTV is not, the exception message names cancelTV.
        int id = ViewIds.boldTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.bottomLL;
            // The bottom bar must be a LinearLayoutCompat in this layout, or the cast throws.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat != null) {
                id = ViewIds.cancelTV;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ViewIds.doneTV;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = ViewIds.fontsRV;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = ViewIds.italicTV;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = ViewIds.textColorRV;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView2 != null) {
                                    id = ViewIds.textPreview;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (editText != null) {
                                        // The top container is found by topLL and must be a
                                        // CardView.
                                        id = ViewIds.topLL;
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                        if (cardView != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine children are found.
                                            return new TextEditorBinding((ConstraintLayout) view, textView, linearLayoutCompat, textView2, imageView, recyclerView, textView3, recyclerView2, editText, cardView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check fails first; only that ID appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is called on it.
     */
    public static TextEditorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.br_fragment_text_editor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
