/*
 * Ties one ad load to whichever container is on screen. Subclasses start the load in loadAd and
 * report back through onAdLoaded or onAdFailed, and the module returned by load registers a
 * container on each resume. The ad view and the failure flag live on the loader, so the ad is
 * placed once both the ad and a container exist, whichever comes first.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Base of the native (banner) ad loaders. {@link #load} starts one ad and returns the module that
 * places it in whichever container is resumed; a container stays hidden until an ad has loaded, and
 * is hidden for good when the load fails.
 */
public abstract class BannerAds {
    /**
     * Null until onAdLoaded. After that the same view is moved between containers rather than
     * recreated.
     */
    private View adView;
    private boolean failed;
    /**
     * The container of the last resumed screen, or null once that screen is destroyed.
     */
    private LinearLayout container;
    private NativeAdStyle style;

    protected abstract String getAdType();

    protected abstract NativeAdStyle.Margin getMargin();

    /** The height of the ad, in pixels. */
    protected abstract int getAdHeight(Context context);

    protected abstract void loadAd(Activity activity);

    protected void onAdLoaded(View view) {
        adView = view;
        failed = false;
        if (container != null) {
            place(container, style);
        }
    }

    protected void onAdFailed() {
        failed = true;
        if (container != null) {
            hide(container);
        }
    }

    protected void onAdClicked() {
        Log.d("QW_BannerAds", getAdType() + " clicked");
    }

    public final BannerAdModule load(Activity activity) {
        loadAd(activity);
        return new BannerAdModule();
    }

    public static void hide(LinearLayout layout) {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }

    private void place(LinearLayout layout, NativeAdStyle adStyle) {
        // A view can have only one parent, so the ad is detached from its previous container
        // before it is added here.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // A margin set on the style wins; otherwise the subclass's default margin is used.
        NativeAdStyle.Margin margin = adStyle != null && adStyle.getMargin() != null ? adStyle.getMargin() : getMargin();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getAdHeight(layout.getContext()));
        params.setMargins(margin.getHorizontalMargin(), margin.getVerticalMargin(), margin.getHorizontalMargin(), margin.getVerticalMargin());
        layout.removeAllViews();
        layout.addView(adView, params);
        layout.setVisibility(View.VISIBLE);
    }

    /** One loaded (or loading) ad, shown in the container of the screen that resumes. */
    public final class BannerAdModule {
        public void onResume(LinearLayout layout, NativeAdStyle adStyle) {
            container = layout;
            style = adStyle;
            if (adView != null) {
                place(layout, adStyle);
            } else if (failed) {
                hide(layout);
            }
        }

        public void onDestroy(LinearLayout layout) {
            // Only the registered container is cleared, so destroying an older screen does not
            // unhook a newer one.
            if (container == layout) {
                container = null;
            }
            layout.removeAllViews();
        }
    }
}
