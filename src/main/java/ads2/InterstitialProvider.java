/*
 * Base for interstitial providers: holds the remote config key that gates showing, builds a loader
 * controller per activity, and declares showing with a tag and runnable.
 */
package ads2;

import android.app.Activity;

public abstract class InterstitialProvider {
    private final String showRcKey;

    public InterstitialProvider(String showRCKey) {
        this.showRcKey = showRCKey;
    }

    public final String getShowRcKey() {
        return this.showRcKey;
    }

    public abstract BaseInterstitialLoader.AdController createController(Activity activity);

    public abstract void show(String str, Activity activity, Runnable runnable);
}
