/*
 * Draws five star views from a binding inflated in onCreateView and released in onDestroyView. The
 * current rate lives in the base class, read and written through getCurrentRate and
 * setCurrentRate, and showRate redraws from it after every tap. Done reports the chosen rate;
 * close and onCancel report a cancel.
 */
package org.greenrobot.rate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import rate.RateDialogBinding;

/**
 * The rate dialog that RateDialogController loads by name: the user picks 1 to 5 stars; a rating
 * at or above the store threshold leads to the Play Store, a lower one is just recorded. Closing
 * without rating reports (true, true, 0).
 */
public final class RateDialogFragment extends BaseRateBottomSheetDialogFragment {

    private RateDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        binding = RateDialogBinding.inflate(inflater, container, false);
        ImageView[] stars = stars();
        for (int i = 0; i < stars.length; i++) {
            // The i-th star sets rate i + 1, so the stars give 1 to 5.
            final int rate = i + 1;
            stars[i].setOnClickListener(view -> {
                setCurrentRate(rate);
                showRate();
            });
        }
        binding.ivRateClose.setOnClickListener(view -> close());
        // dismiss() does not raise onCancel, so close reports the cancel itself and no path
        // reports it twice.
        binding.tvRateCancel.setOnClickListener(view -> close());
        binding.tvRateGoToPlayStore.setOnClickListener(view -> {
            recordRate();
            // The listener is told when the store returns (playStoreResultLaunch).
            goToMarket(requireContext());
        });
        binding.tvRateThanksDone.setOnClickListener(view -> {
            // Done is shown only when the store path is not offered, so this records and reports a
            // rate below it.
            recordRate();
            dismiss();
            report(false, getCurrentRate());
        });
        // Draws the initial state; with rate 0 every star is off and neither button under them is
        // shown.
        showRate();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Back or a tap outside the sheet. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        report(true, 0);
    }

    private ImageView[] stars() {
        return new ImageView[]{binding.ivRateStarIcon1, binding.ivRateStarIcon2,
                binding.ivRateStarIcon3, binding.ivRateStarIcon4, binding.ivRateStarIcon5};
    }

    /** Fills the stars up to the current rate and offers the store or Done once one is chosen. */
    private void showRate() {
        int rate = getCurrentRate();
        ImageView[] stars = stars();
        for (int i = 0; i < stars.length; i++) {
            // With rate 3, stars 0 to 2 get the on image and stars 3 and 4 get the off one.
            stars[i].setImageResource(i < rate ? R.drawable.mn_rate_star_on : R.drawable.mn_rate_star_off);
        }
        // When canRedirectToStore() holds for a chosen rate, the store button and the high
        // feedback show; otherwise Done and the low text show, and never both buttons.
        boolean toStore = rate > 0 && canRedirectToStore();
        binding.tvRateFeedback.setVisibility(rate > 0 ? View.VISIBLE : View.GONE);
        binding.tvRateFeedback.setText(toStore ? R.string.mn_rate_feedback_high : R.string.mn_rate_feedback_low);
        binding.tvRateGoToPlayStore.setVisibility(toStore ? View.VISIBLE : View.GONE);
        binding.tvRateThanksDone.setVisibility(rate > 0 && !toStore ? View.VISIBLE : View.GONE);
    }

    private void recordRate() {
        RatePrefs.Companion.getInstance().setPreviousRate(requireContext(), getCurrentRate());
    }

    private void close() {
        dismiss();
        report(true, 0);
    }

    private void report(boolean cancelled, int rate) {
        RateListener listener = getListener();
        if (listener != null) {
            listener.onRateDialogResult(true, cancelled, rate);
        }
    }
}
