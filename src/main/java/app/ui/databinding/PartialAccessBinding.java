/*
 * Binds the partial-access notice layout: a LinearLayout holding the notice text and the Manage
 * link. inflate inflates it detached, adds it when asked and delegates to bind. bind looks both
 * views up in turn and builds the binding only when both exist.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of the included partial-access notice with its Manage link. */
public final class PartialAccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvPartialAccessNotice;
    @NonNull
    public final TextView tvPartialAccessManage;

    private PartialAccessBinding(@NonNull LinearLayout root, @NonNull TextView tvPartialAccessNotice, @NonNull TextView tvPartialAccessManage) {
        this.root = root;
        this.tvPartialAccessNotice = tvPartialAccessNotice;
        this.tvPartialAccessManage = tvPartialAccessManage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartialAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Detached inflation keeps the returned view the notice layout itself; attaching is done
        // afterwards by addView.
        View root = inflater.inflate(LayoutIds.mn_vbc_layout_partial_access_manage, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static PartialAccessBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.tv_partial_access_notice;
        TextView tvPartialAccessNotice = ViewBindings.findChildViewById(view, id);
        if (tvPartialAccessNotice != null) {
            // id changes only after the notice was found. At the throw it therefore names the
            // notice if that lookup failed, and the Manage link otherwise.
            id = ViewIds.tv_partial_access_manage;
            TextView tvPartialAccessManage = ViewBindings.findChildViewById(view, id);
            if (tvPartialAccessManage != null) {
                // The root passed to bind must be the layout's LinearLayout, or the cast throws.
                return new PartialAccessBinding((LinearLayout) view, tvPartialAccessNotice, tvPartialAccessManage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
