/*
 * A full-screen dialog that back presses and outside taps cannot close, so the confirm button is
 * its only exit. Confirm launches the demo navigator only when the check box is ticked, and it
 * dismisses the dialog either way. The view binding is valid from onCreateView until
 * onDestroyView, which sets it to null.
 */
package org.greenrobot.bodyresizer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import databinding.DemoDialogBinding;

import demo.DemoNavigator;

public final class DemoDialogFragment extends DialogFragment {

    private DemoDialogBinding binding;

    /**
     * Only valid between onCreateView and onDestroyView. The assert has no effect unless
     * assertions are enabled, so outside that window this returns null.
     */
    private DemoDialogBinding getBinding() {
        DemoDialogBinding binding = this.binding;
        assert binding != null;
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DemoDialogBinding.inflate(inflater, container, false);

        getBinding().confirmButton.setOnClickListener(v -> onConfirmClick(this, v));

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);
        // Turns off cancel on back press. Together with the line above, the dialog closes only
        // through confirm.
        this.setCancelable(false);

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep its destroyed views.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Set after super.onStart, once the dialog exists, so the match-parent size
                // overrides the window's default size.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    private static void onConfirmClick(final DemoDialogFragment fragment, final android.view.View view) {
        // An unticked box, or a null context on a detached fragment, skips the launch but still
        // reaches dismiss.
        if (fragment.getBinding().checkBox.isChecked()) {
            final Context context = fragment.getContext();
            if (context != null) {
                DemoNavigator.navigator.launch(context);
            }
        }
        fragment.dismiss();
    }
}
