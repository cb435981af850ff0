// Stand-in for the AdMost ad SDK (not served by any registry): no ad ever fills.
// init completes at once, so the flows that wait on it go on.
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();
    public static AdMost getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the configuration and never calls onInitFailed, unlike the AdMost SDK.
     */
    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitCompleted);
    }

    /** No ad is ever requested here, so consent changes nothing. */
    public void setCanRequestAds(boolean canRequestAds) {
    }

    public void setLauncherActivity(Activity activity) {
    }
}
