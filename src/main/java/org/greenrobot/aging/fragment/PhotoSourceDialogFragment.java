/*
 * Dialog offering three choices of photo source. Cancel closes it. Camera reports true to the
 * parent fragment's SourceSelectListener and closes. Gallery hands off to GalleryPermissionAction,
 * which shows an interstitial through the activity before GalleryPickAction reports false and
 * closes. The window is transparent and full width, and it ignores taps outside.
 */
package org.greenrobot.aging.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import databinding.DialogPhotoSourceBinding;

import kotlin.jvm.internal.Intrinsics;

import ads2.ThreadUtil;

public final class PhotoSourceDialogFragment extends DialogFragment {
    /**
     * Valid between onCreateView and onDestroyView. getBinding throws outside that span.
     */
    private DialogPhotoSourceBinding binding;

    private final DialogPhotoSourceBinding getBinding() {
        DialogPhotoSourceBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private static final void onCancelClicked(PhotoSourceDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static final void onCameraClicked(PhotoSourceDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Fragment parent = fragment.getParentFragment();
        // A parent that does not implement the listener is skipped, and the dialog still closes.
        SourceSelectListener callback = parent instanceof SourceSelectListener ? (SourceSelectListener) parent : null;
        if (callback != null) {
            callback.onSourceSelected(true);
        }
        fragment.dismiss();
    }

    private static final void onGalleryClicked(PhotoSourceDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike the camera button, this does not dismiss the dialog. GalleryPickAction does that
        // after the interstitial step.
        ThreadUtil.runOnMainThread(new GalleryPermissionAction(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DialogPhotoSourceBinding.inflate(inflater, container, false);
        getBinding().cancelButton.setOnClickListener(view -> onCancelClicked(this, view));
        getBinding().cameraButton.setOnClickListener(view -> onCameraClicked(this, view));
        getBinding().galleryButton.setOnClickListener(view -> onGalleryClicked(this, view));
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own drawn background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Only outside taps are blocked; the back key can still cancel the dialog.
            dialog2.setCanceledOnTouchOutside(false);
        }
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window sized to
                // its content. This runs after super.onStart, by which point the dialog is shown.
                window.setLayout(-1, -2);
            }
        }
    }

    /**
     * Implemented by the fragment that shows this dialog as a child. true means camera and false
     * means gallery.
     */
    public interface SourceSelectListener {
        void onSourceSelected(boolean useCamera);
    }
}
