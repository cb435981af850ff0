// Stand-in for the AdMost SDK's banner/native ad view: a load never fills (onFail with
// AD_ERROR_NO_FILL).
package admost.sdk;

import admost.sdk.listener.AdMostBannerCallBack;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdMostView {
    /** AD_ERROR_NO_FILL: every load ends in it. */
    private static final int NO_FILL = 400;
    private final AdMostBannerCallBack callBack;

    /**
     * The zone id and binder are ignored here, unlike in the AdMost SDK.
     */
    public AdMostView(Activity activity, String zoneId, AdMostBannerCallBack callBack, AdMostViewBinder binder) {
        this.callBack = callBack;
    }

    public void load(String tag) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onFail(NO_FILL));
    }

    public void destroy() {
    }
}
