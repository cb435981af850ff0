// Stand-in for the AdMost SDK's banner/native ad view: a load never fills (onFail with
// AD_ERROR_NO_FILL).
package admost.sdk;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostBannerCallBack;
import android.app.Activity;

public class AdMostView {
    private final AdMostBannerCallBack callBack;

    public AdMostView(Activity activity, String zoneId, AdMostBannerCallBack callBack, AdMostViewBinder binder) {
        this.callBack = callBack;
    }

    public void load(String tag) {
        AdMost.failNoFill(() -> callBack.onFail(AdMost.NO_FILL));
    }

    public void destroy() {
    }
}
