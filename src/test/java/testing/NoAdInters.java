package testing;

import android.app.Activity;

import ads2.BaseInterstitialLoader;
import ads2.InterstitialProvider;

/** No ad fills: the placement's follow-up runs at once. */
public final class NoAdInters extends InterstitialProvider {
    public NoAdInters(String showRcKey) {
        super(showRcKey);
    }

    @Override
    public BaseInterstitialLoader.AdController createController(Activity activity) {
        return null;
    }

    @Override
    public void show(String placement, Activity activity, Runnable next) {
        next.run();
    }
}
