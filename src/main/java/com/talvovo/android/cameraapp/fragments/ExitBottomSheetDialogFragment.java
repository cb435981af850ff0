/*
 * Shows a bottom sheet dialog that loads a native ad into its container and lets a tap on its
 * title close the hosting activity. The view binding is created in onCreateView and read through a
 * null-checking getter. Because of that getter, loadNativeAd and setupView must run after
 * inflation, which onViewCreated ensures.
 */
package com.talvovo.android.cameraapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvovo.android.cameraapp.ExitAds;
import com.talvovo.android.cameraapp.R;

import kotlin.jvm.internal.Intrinsics;

import app.databinding2.FragmentExitDialogBinding;

import ads2.NativeAdStyle;

import ui.ClickBinder;

public final class ExitBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private FragmentExitDialogBinding binding;

    /**
     * Throws if called before onCreateView has assigned the binding.
     */
    private FragmentExitDialogBinding getBinding() {
        FragmentExitDialogBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExitDialogBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadNativeAd();
        setupView();
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheet;
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it builds an ad style with corner
     * radius 8 and the builder's default margin, then passes the activity, the string key, the
     * exitContainer view and the style to ExitAds.
     */
    private void loadNativeAd() {
        FragmentActivity safeActivity = getActivity();
        if (safeActivity != null) {
            NativeAdStyle adStyle = new NativeAdStyle.Builder(safeActivity)
                    .setCornerRadius(8)
                    .withDefaultMargin()
                    .build();

            ExitAds.instance.showBanner(
                    safeActivity,
                    "admost_exit_native_enabled",
                    getBinding().exitContainer,
                    adStyle
            );
        }
    }

    private void setupView() {
        Dialog dialog = getDialog();
        BottomSheetDialog bottomSheetDialog =
                dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        // The sheet is forced to the expanded state so its full contents show at once. A dialog
        // that is not a BottomSheetDialog skips this step.
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog != null ? bottomSheetDialog.getBehavior() : null;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        if (dialog != null) {
            // A touch outside the sheet no longer dismisses it, so the title tap becomes the way
            // out that this code provides.
            dialog.setCanceledOnTouchOutside(false);
        }

        // Tapping the title finishes the whole activity, not just the dialog. Nothing happens if
        // the fragment is already detached.
        ClickBinder.bind(getBinding().exitTitle, view -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

}
