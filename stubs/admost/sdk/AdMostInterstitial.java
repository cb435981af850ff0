// Stand-in for the AdMost SDK's interstitial / app-open ad: a load never fills (onFail with
// AD_ERROR_NO_FILL), so the caller's fail path lets the flow go on.
package admost.sdk;

import admost.sdk.listener.AdMostFullScreenCallBack;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdMostInterstitial {
    /** AD_ERROR_NO_FILL: every load ends in it. */
    private static final int NO_FILL = 400;
    private final AdMostFullScreenCallBack callBack;
    private boolean destroyed;

    /**
     * The activity and zone id are ignored in this stub; the AdMost SDK loads the ad of that zone.
     */
    public AdMostInterstitial(Activity activity, String zoneId, AdMostFullScreenCallBack callBack) {
        this.callBack = callBack;
    }

    public void refreshAd(boolean autoShow) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callBack.onFail(NO_FILL);
            }
        });
    }

    /** Nothing was loaded: the ad closes at once. */
    public void show(String tag) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onDismiss(tag));
    }

    public void destroy() {
        destroyed = true;
    }
}
