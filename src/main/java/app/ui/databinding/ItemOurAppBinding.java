/*
 * Binds one row of the our-apps list. inflate builds it from LayoutIds, and bind resolves the
 * icon, the name and the open control by ViewIds and keeps them with a LinearLayout root. The open
 * control is a TextView, found by the appItem id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of one row of the our-apps list. */
public final class ItemOurAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView btnOpen;

    private ItemOurAppBinding(@NonNull LinearLayout root, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView btnOpen) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.btnOpen = btnOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOurAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Detached inflation lets the parent lend layout parameters; attach true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_item_our_app, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static ItemOurAppBinding bind(@NonNull View view) {
        int id;
        // ivIcon comes from appIconIv, tvName from appNameTv and btnOpen from appItem; the field
        // names play no part in the lookup.
        id = ViewIds.appIconIv;
        ImageView ivIcon = ViewBindings.findChildViewById(view, id);
        if (ivIcon != null) {
            id = ViewIds.appNameTv;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                id = ViewIds.appItem;
                // If appItem names a view that is not a TextView, the assignment throws
                // ClassCastException rather than the missing-view exception.
                TextView btnOpen = ViewBindings.findChildViewById(view, id);
                if (btnOpen != null) {
                    // The root cast requires a LinearLayout and otherwise throws
                    // ClassCastException.
                    return new ItemOurAppBinding((LinearLayout) view, ivIcon, tvName, btnOpen);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
