/*
 * Shows a bottom-sheet dialog with stay, leave and optional close buttons. Stay and close dismiss
 * the sheet. Leave finishes the hosting activity, which takes the sheet down with it. setLightMode
 * picks one of two themes through getTheme, which BottomSheetDialogFragment reads when it builds
 * the dialog, so the flag has to be set before the fragment is shown. onCreateView wires the
 * buttons, asks the sheet to open fully and clears the window background.
 */
package org.greenrobot.exit;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import exitdialog.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExitBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private boolean lightMode;

    /**
     * Takes effect only if called before the dialog is created; a later call changes what getTheme
     * returns but not the dialog already built.
     */
    public final void setLightMode(final boolean flag) {
        lightMode = flag;
    }

    @Override
    public int getTheme() {
        return lightMode
                ? R.style.Theme_ExitBottomSheetDialog_Light_Custom
                : R.style.Theme_ExitBottomSheetDialog_Custom;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        final View inflate = layoutInflater.inflate(R.layout.mn_ex_fragment_exit_dialog, viewGroup, false);
        final ExitBottomSheetDialogFragment fragment = this;
        // The layout must contain btn_stay and btn_leave, since their lookups are not
        // null-checked; btn_close is optional and is only wired when present.
        final View btnStay = inflate.findViewById(R.id.btn_stay);
        btnStay.setOnClickListener(view -> onStayClicked(fragment, view));

        final View fbtnLeave = inflate.findViewById(R.id.btn_leave);
        fbtnLeave.setOnClickListener(view -> onLeaveClicked(fragment, view));
        final View btnClose = inflate.findViewById(R.id.btn_close);
        if (btnClose != null) {
            btnClose.setOnClickListener(view -> onCloseClicked(fragment, view));
        }
        final Dialog dialog = this.getDialog();
        final BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = (sheetDialog == null) ? null : sheetDialog.getBehavior();
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height rather
            // than at a peek height. The step is skipped when there is no dialog or it is not a
            // BottomSheetDialog.
            bottomSheetBehavior.setState(3);
        }
        final Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            final Window window = dialog2.getWindow();
            if (window != null) {
                // With a transparent window, only the inflated layout's own background shows
                // behind the sheet.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Intrinsics.checkNotNull(inflate);
        return inflate;
    }

    private static final void onLeaveClicked(final ExitBottomSheetDialogFragment exitBottomSheetDialogFragment, final View view) {
        Intrinsics.checkNotNullParameter(exitBottomSheetDialogFragment, "this$0");
        // getActivity is null once the fragment is detached, and then the click does nothing.
        final Activity activity = exitBottomSheetDialogFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private static final void onStayClicked(final ExitBottomSheetDialogFragment exitBottomSheetDialogFragment, final View view) {
        Intrinsics.checkNotNullParameter(exitBottomSheetDialogFragment, "this$0");
        exitBottomSheetDialogFragment.dismiss();
    }

    private static final void onCloseClicked(final ExitBottomSheetDialogFragment exitBottomSheetDialogFragment, final View view) {
        Intrinsics.checkNotNullParameter(exitBottomSheetDialogFragment, "this$0");
        exitBottomSheetDialogFragment.dismiss();
    }
}
