// Stand-in for the AdMost SDK's full-screen ad callback. The stand-in calls onFail after a load
// (no fill) and onDismiss after show(); the others never.
package admost.sdk.listener;

public abstract class AdMostFullScreenCallBack {
    public void onReady(String tag, int ecpm) {
    }

    public void onFail(int errorCode) {
    }

    public void onDismiss(String tag) {
    }

    public void onComplete(String tag) {
    }

    public void onShown(String tag) {
    }

    public void onClicked(String tag) {
    }

    public void onStatusChanged(int status) {
    }

    public void onAdRevenuePaid(AdMostImpressionData data) {
    }

    /** Revenue of one impression, in USD. Never reported by the stand-in. */
    public static class AdMostImpressionData {
        public double Revenue;
    }
}
