/*
 * Gives typed access to the five views of mn_bd_fragment_share inside its LinearLayout root. These
 * are a preview image, save and share text views, a RecyclerView and a nested LinearLayout. The
 * inflate methods create the tree and call bind. bind looks up every id in order and constructs
 * the binding only after all succeed, so a partly bound instance never exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binds mn_bd_fragment_share. */
public final class FragmentShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final RecyclerView rvApps;

    @NonNull
    public final LinearLayout layoutOurApps;

    private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview, @NonNull TextView btnSave, @NonNull TextView btnShare, @NonNull RecyclerView rvApps, @NonNull LinearLayout layoutOurApps) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.rvApps = rvApps;
        this.layoutOurApps = layoutOurApps;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached and without container layout params; the caller is expected
        // to attach it itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false; with attachToParent true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.mn_bd_fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.ivPreview;
            // findChildViewById searches only the children of rootView and their descendants,
            // never rootView itself, and returns null when nothing has the id.
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.rvApps;
            // rvApps and layoutOurApps are two separate ids; if the RecyclerView sits inside
            // layoutOurApps it is still found, because the search covers the whole subtree.
            RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
            if (rvApps == null) {
                break missingId;
            }

            id = R.id.layoutOurApps;
            LinearLayout layoutOurApps = ViewBindings.findChildViewById(rootView, id);
            if (layoutOurApps == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new FragmentShareBinding((LinearLayout) rootView, ivPreview, btnSave, btnShare, rvApps, layoutOurApps);
        }
        // The message holds the resource name of the id stored last, such as the id of btnSave
        // when the preview was found but the save button was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
