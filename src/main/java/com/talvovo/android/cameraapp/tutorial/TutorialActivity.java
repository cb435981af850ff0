/*
 * Configures a three-page onboarding screen on top of TutorialActivity2. It hands the base class
 * page suppliers, a page config naming the background color and next-button layout, an
 * interstitial request and an intent to MainActivity. onCreate looks up the next button and its
 * progress bar, wires clicks to goToNextPage and sets a custom page transformer. On each page
 * change the button's background, label and text color are restyled, and setNextButtonLoading
 * swaps the label for the progress bar while disabling the button.
 */
package com.talvovo.android.cameraapp.tutorial;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import tutorial.PageConfig;
import tutorial.TutorialActivity2;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;
import ads2.NativeAdStyle;

import kotlin.collections.CollectionsKt;

import functions.PageSupplier;

import transformers.CustomPageTransformer;

import com.talvovo.android.cameraapp.MainActivity;
import com.talvovo.android.cameraapp.MainAds;
import com.talvovo.android.cameraapp.R;

import java.util.List;

public final class TutorialActivity extends TutorialActivity2 {
    private ProgressBar progressBar;
    private TextView nextButton;

    /**
     * Each page passes image, first line, second line and border in the order newInstance expects;
     * swapping them would feed a drawable id to a text view.
     */
    private static final Fragment createPage1Fragment() {
        return TutorialPagerFragment.Companion.newInstance(
                R.drawable.onboarding_img1,
                R.string.tut_page1_line1,
                R.string.tut_page1_line2,
                R.drawable.onboarding_border1
        );
    }

    private static final Fragment createPage2Fragment() {
        return TutorialPagerFragment.Companion.newInstance(
                R.drawable.onboarding_img2,
                R.string.tut_page2_line1,
                R.string.tut_page2_line2,
                R.drawable.onboarding_border2
        );
    }

    private static final Fragment createPage3Fragment() {
        return TutorialPagerFragment.Companion.newInstance(
                R.drawable.onboarding_img3,
                R.string.tut_page3_line1,
                R.string.tut_page3_line2,
                R.drawable.onboarding_border3
        );
    }

    /**
     * Click handler for the next button; the clicked view is ignored and the activity just
     * advances a page.
     */
    private static final void onNextClicked(TutorialActivity tutorial, View view) {
        tutorial.goToNextPage();
    }

    @Override
    public InterstitialProvider getInterstitialConfig() {
        return MainAds.instance.createInterstitialRequest("admost_tut_inters_enabled");
    }

    @Override
    public BannerAdLoader getNativeAdConfig() {
        return null;
    }

    @Override
    public NativeAdStyle getNativeAdStyle() {
        return null;
    }

    @Override
    public Intent getHomeIntent() {
        return new Intent(this, MainActivity.class);
    }

    @Override
    public List getPageLayouts() {
        // Suppliers defer fragment creation: each call to a supplier builds a fresh fragment, and
        // list order is page order.
        return CollectionsKt.listOf(new PageSupplier[]{
                () -> createPage1Fragment(),
                () -> createPage2Fragment(),
                () -> createPage3Fragment()
        });
    }

    @Override
    public void onPageChanged(int pageIndex) {
        super.onPageChanged(pageIndex);
        // isOnLastPage is tested first, so it wins over the index: with three pages, index 0 gets
        // onbordnext_drawable, index 1 the v2 drawable and index 2 the v3 drawable.
        int backgroundRes = isOnLastPage() ? R.drawable.onbordnext_drawable_v3 : pageIndex == 0 ? R.drawable.onbordnext_drawable : R.drawable.onbordnext_drawable_v2;
        getNextButton().setBackgroundResource(backgroundRes);
        int textRes = isOnLastPage() ? R.string.mn_tut_go_to_app : R.string.mn_tut_continue;
        getNextButton().setText(textRes);
        // Colors follow the same three-way choice as the background, so text and drawable change
        // together.
        int colorRes = isOnLastPage() ? R.color.onboarding_next_3 : pageIndex == 0 ? R.color.onboarding_next_1 : R.color.onboarding_next_2;
        getNextButton().setTextColor(ContextCompat.getColor(this, colorRes));
    }

    // A true value hides the label, disables the button and shows the progress bar.
    @Override
    public void setNextButtonLoading(boolean loading) {
        if (loading) {
            getNextButton().setText("");
        } else {
            // Restores the label onPageChanged would choose for the current page, so leaving the
            // loading state does not leave the button blank.
            getNextButton().setText(isOnLastPage() ? R.string.mn_tut_go_to_app : R.string.mn_tut_continue);
        }
        getNextButton().setEnabled(!loading);
        // The tint is always the last-page color, whatever page is shown.
        int color = ContextCompat.getColor(this, R.color.onboarding_next_3);
        ProgressBar tintedBar = progressBar;
        if (tintedBar != null) {
            tintedBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        ProgressBar shownBar = progressBar;
        if (shownBar != null) {
            // GONE also takes the bar out of the layout.
            shownBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public PageConfig createConfig() {
        return new PageConfig.Builder()
                .setBackgroundColor(R.color.tut_bg).setLayoutRes(R.layout.tut_next_button_layout).build();
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either view may be missing, and then the lookup returns null. The click listener is
        // attached only when the button exists, and setNextButtonLoading skips a null bar.
        progressBar = (ProgressBar) findViewById(R.id.nextButtonProgressBar);
        TextView button = (TextView) findViewById(R.id.nextButton);
        nextButton = button;
        if (button != null) {
            // The listener captures this activity, so each click calls goToNextPage on it.
            button.setOnClickListener(view -> onNextClicked(TutorialActivity.this, view));
        }
        // The transformer is set on every onCreate, including after the activity is recreated.
        getViewPager().setPageTransformer(new CustomPageTransformer());
    }
}
