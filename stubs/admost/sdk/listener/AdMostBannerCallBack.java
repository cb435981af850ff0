// Stand-in for the AdMost SDK's banner/native ad callback. The stand-in only ever calls onFail.
package admost.sdk.listener;

import android.view.View;

public abstract class AdMostBannerCallBack {
    public void onReady(String tag, int ecpm, View view) {
    }

    public void onFail(int errorCode) {
    }

    public void onClick(String tag) {
    }

    public void onAdRevenuePaid(AdMostFullScreenCallBack.AdMostImpressionData data) {
    }
}
