/*
 * Wraps the sticker selection screen, a FrameLayout that holds one RecyclerView, and exposes that
 * list as stickerList. inflate creates the layout and passes the root to bind. bind finds the list
 * by ID and throws a NullPointerException naming the ID if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class SelectStickerFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the view under the stickerListRV ID; the adapter and layout manager are left to
     * callers.
     */
    @NonNull
    public final RecyclerView stickerList;

    private SelectStickerFragmentBinding(@NonNull FrameLayout rootView,
                                         @NonNull RecyclerView stickerList) {
        this.rootView = rootView;
        this.stickerList = stickerList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectStickerFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with parent but without attaching gives layout params that suit parent; the
        // root is attached only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.be_fragment_select_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectStickerFragmentBinding bind(@NonNull View rootView) {
        // With a single lookup, this always names stickerListRV whenever the exception is thrown.
        int id;
        // The lookup breaks out of this block when the required child view is missing.
        missingId: {
            id = ViewIds.stickerListRV;
            final RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
            if (stickerList == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException after
            // the list was found.
            return new SelectStickerFragmentBinding((FrameLayout) rootView, stickerList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
