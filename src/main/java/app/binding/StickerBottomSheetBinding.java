/*
 * Wraps the sticker bottom sheet layout, a FrameLayout around one RecyclerView, and exposes the
 * list as stickerList. inflate creates that layout and passes the root to bind. bind looks up the
 * list by ID and returns the holder, or throws a NullPointerException that names the missing ID.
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

public final class StickerBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is resolved from the stickerListRV ID, the same ID name this bottom sheet layout uses
     * for its list.
     */
    @NonNull
    public final RecyclerView stickerList;

    private StickerBottomSheetBinding(@NonNull FrameLayout rootView,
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
    public static StickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent provides layout params during inflation; the root is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.be_fragment_sticker_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerBottomSheetBinding bind(@NonNull View rootView) {
        // Only one lookup runs, so if the exception is thrown its message always names
        // stickerListRV.
        int id;
        // The lookup breaks out of this block when the required child view is missing.
        missingId: {
            id = ViewIds.stickerListRV;
            final RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
            if (stickerList == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException; the found
            // list is stored unchanged.
            return new StickerBottomSheetBinding((FrameLayout) rootView, stickerList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
