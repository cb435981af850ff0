// Stand-in for the AdMost SDK's interstitial / app-open ad: a load never fills (onFail with
// AD_ERROR_NO_FILL), so the caller's fail path lets the flow go on.
package admost.sdk;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostFullScreenCallBack;
import android.app.Activity;

public class AdMostInterstitial {
    private final AdMostFullScreenCallBack callBack;
    private boolean destroyed;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostFullScreenCallBack callBack) {
        this.callBack = callBack;
    }

    public void refreshAd(boolean autoShow) {
        AdMost.failNoFill(() -> {
            if (!destroyed) {
                callBack.onFail(AdMost.NO_FILL);
            }
        });
    }

    /** Nothing was loaded: the ad closes at once. */
    public void show(String tag) {
        AdMost.failNoFill(() -> callBack.onDismiss(tag));
    }

    public void destroy() {
        destroyed = true;
    }
}
