/*
 * Binds a dialog layout rooted at a FrameLayout that holds a confirm TextView, a close ImageView
 * and two text labels. inflate creates the layout, optionally attaches it to a parent, and passes
 * the root to bind. bind resolves the four children in a fixed order and returns a binding only
 * when all are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing child.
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

public final class VideoSourceWarningDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView btnGotIt;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView5;

    private VideoSourceWarningDialogBinding(@NonNull FrameLayout root,
                                            @NonNull TextView btnGotIt,
                                            @NonNull ImageView ivClose,
                                            @NonNull TextView textView2,
                                            @NonNull TextView textView5) {
        this.root = root;
        this.btnGotIt = btnGotIt;
        this.ivClose = ivClose;
        this.textView2 = textView2;
        this.textView5 = textView5;
    }

    /**
     * id records the ID being looked up, so the failing view is the one reported. For example, if
     * btn_got_it and iv_close are present but textView2 is missing, id equals ViewIds.textView2 at
     * the throw, and textView5 is not searched for.
     */
    public static VideoSourceWarningDialogBinding bind(View view) {
        int id;
        TextView btnGotIt = ViewBindings.findChildViewById(view, ViewIds.btn_got_it);
        if (btnGotIt != null) {
            id = ViewIds.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = ViewIds.textView2;
                TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ViewIds.textView5;
                    TextView textView5 = ViewBindings.findChildViewById(view, id);
                    if (textView5 != null) {
                        // The cast requires the bound view to be a FrameLayout; any other root
                        // type fails with ClassCastException.
                        return new VideoSourceWarningDialogBinding((FrameLayout) view, btnGotIt, ivClose, textView2, textView5);
                    }
                }
            }
        } else {
            // btn_got_it was looked up with its constant rather than through id, so id is assigned
            // here for the exception message.
            id = ViewIds.btn_got_it;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoSourceWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_video_source_warning_dialog, parent, false);
        // A true attach requires a non-null parent, since addView is called on it.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
