/*
 * Makes the static RemoteConfigHelper usable from any test. On the first call getRemoteConfig
 * throws IllegalStateException, so this runs init with no defaults, then creates a plain activity
 * and drains the looper as the first screen would.
 */
package notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import ads2.RemoteConfigHelper;

/**
 * Brings RemoteConfigHelper up as the app's first activity does (once per test JVM, as its state
 * is static) and makes [values] the fetched remote values, so a test does not depend on which test
 * ran first.
 */
public final class TestRemoteConfig {
    private TestRemoteConfig() {
    }

    public static void ready(Map<String, Object> values) {
        try {
            RemoteConfigHelper.getRemoteConfig();
        } catch (IllegalStateException notYet) {
            RemoteConfigHelper.init(RuntimeEnvironment.getApplication(), new HashMap<>());
            Robolectric.buildActivity(Activity.class).create();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This runs on every call, so each test replaces the values an earlier test set.
        RemoteConfigHelper.getRemoteConfig().setDefaultsAsync(values);
    }
}
