/*
 * Binds a dialog layout rooted at a FrameLayout that offers discard and save TextViews, a close
 * ImageView and two text labels. inflate creates the layout and hands its root to bind. bind
 * checks the five children in a fixed order and returns a binding only when every one is found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing
 * child.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.LayoutIds;
import app.nav.ViewIds;

public final class SaveWarningDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView btnDiscard;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;

    private SaveWarningDialogBinding(@NonNull FrameLayout root,
                                     @NonNull TextView btnDiscard,
                                     @NonNull TextView btnSave,
                                     @NonNull ImageView ivClose,
                                     @NonNull TextView textView8,
                                     @NonNull TextView textView9) {
        this.root = root;
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.ivClose = ivClose;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    /**
     * The first lookup uses ViewIds.btn_discard directly, and each later one stores its ID in id
     * first. That way, whichever lookup fails, id holds the ID to report; for example, a missing
     * textView8 leaves id equal to ViewIds.textView8.
     */
    public static SaveWarningDialogBinding bind(View view) {
        int id;
        TextView btnDiscard = ViewBindings.findChildViewById(view, ViewIds.btn_discard);
        if (btnDiscard != null) {
            id = ViewIds.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave != null) {
                id = ViewIds.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = ViewIds.textView8;
                    TextView textView8 = ViewBindings.findChildViewById(view, id);
                    if (textView8 != null) {
                        id = ViewIds.textView9;
                        TextView textView9 = ViewBindings.findChildViewById(view, id);
                        if (textView9 != null) {
                            // The cast requires the bound view to be a FrameLayout; another root
                            // type raises ClassCastException.
                            return new SaveWarningDialogBinding((FrameLayout) view, btnDiscard, btnSave, ivClose, textView8, textView9);
                        }
                    }
                }
            }
        } else {
            // This branch covers a missing btn_discard, whose ID never went through id.
            id = ViewIds.btn_discard;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SaveWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflated with attachToRoot false so the result is the layout root, which bind needs.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_save_warning_dialog, parent, false);
        // If attach is true, parent must be non-null, since addView is called on it.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
