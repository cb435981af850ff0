/*
 * A static facade over Firebase Remote Config. init stores the app's overrides and registers
 * lifecycle callbacks. The first created activity then runs initialize, which merges the defaults,
 * the pending overrides and the app overrides, and builds the single instance; that instance
 * applies settings and defaults and starts fetchAndActivate. Getters throw until that happens. In
 * debuggable builds, or when Firebase reports a static source, they return the merged local value;
 * otherwise they return the remote value passed through ComponentHolder's adapter. whenReady
 * queues callbacks until the fetch completes.
 */
package ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteConfigHelper {
    private static RemoteConfigHelper instance;
    /**
     * Set by init and read by initialize, which needs it non-null for overrides.size().
     */
    private static Map<String, Object> overrides;
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Precedence from lowest to highest: RemoteDefaults, then each pending override in order, then
     * the init overrides.
     */
    private static Map<String, Object> mergedConfig;

    /**
     * Merged only when the first activity is created; maps added after that are stored but never
     * applied.
     */
    private final static List<Map<String, Object>> pendingOverrides = new ArrayList<>();
    private final static List<ResultCallback> pendingCallbacks = new ArrayList<>();

    private static boolean fetched = false;
    private static boolean fetchSucceeded = false;


    private RemoteConfigHelper(Activity activity) {
        long timestamp = System.currentTimeMillis();
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .setFetchTimeoutInSeconds(10L)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(mergedConfig);

        Context context = activity.getApplicationContext();

        // The listener is not bound to any activity, and the callback keeps only the application
        // context for logging and debuggable checks.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(context, timestamp, task));
    }

    public static void whenReady(ResultCallback callback) {
        // Once the fetch has completed, the callback runs at once on the caller's thread; before
        // that, it waits in the queue for onFetchComplete.
        if (fetched) {
            callback.onResult(fetchSucceeded);
        } else {
            pendingCallbacks.add(callback);
        }
    }


    public static void addOverrides(Map<String, Object> overrides) {
        pendingOverrides.add(overrides);
    }


    public static void init(Application application, Map<String, Object> local) {
        overrides = local;
        // Callbacks only see activities created after registration, so instance stays null until
        // some later activity is created.
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    public static boolean getBoolean(Context context, String key) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        int source = instance.remoteConfig.getValue(key).getSource();
        // Source 0 is Firebase's VALUE_SOURCE_STATIC, meaning no value at all. Debuggable builds
        // always prefer a present local key, and the cast throws if that value is not a Boolean.
        if ((AdUtils.isDebuggable(context) || source == 0) && mergedConfig.containsKey(key)) {
            return (Boolean) mergedConfig.get(key);
        } else {
            boolean fromRemote = instance.remoteConfig.getBoolean(key);
            var componentHolder = ComponentHolder.getFactory();
            if (componentHolder != null) {
                // The adapter gets the Firebase value as its fallback and may return something
                // else.
                return componentHolder.getRcAdapter().getBoolean(key, fromRemote);
            }
            return fromRemote;
        }
    }

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        return instance.remoteConfig;
    }


    public static long getLong(Context context, String key) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        int source = instance.remoteConfig.getValue(key).getSource();
        if ((AdUtils.isDebuggable(context) || source == 0) && mergedConfig.containsKey(key)) {
            // Casting to Number lets Integer defaults work: common_inters_frequency 3 becomes 3L.
            return ((Number) mergedConfig.get(key)).longValue();
        } else {
            long fromRemote = instance.remoteConfig.getLong(key);
            var componentHolder = ComponentHolder.getFactory();
            if (componentHolder != null) {
                return componentHolder.getRcAdapter().getLong(key, fromRemote);
            }
            return fromRemote;
        }
    }

    public static String getString(Context context, String key) {
        return getStringWithOverride(context, key, false);
    }

    public static String getStringWithOverride(Context context, String key, boolean mustBeRemote) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        int source = instance.remoteConfig.getValue(key).getSource();
        // mustBeRemote skips the debuggable shortcut but still falls back to local for a static
        // source; a null local value becomes "".
        if (((!mustBeRemote && AdUtils.isDebuggable(context)) || source == 0) && mergedConfig.containsKey(key)) {
            String defaultValue = (String) mergedConfig.get(key);
            return defaultValue == null ? "" : defaultValue;
        } else {
            String fromRemote = instance.remoteConfig.getString(key);
            var componentHolder = ComponentHolder.getFactory();
            if (componentHolder != null) {
                return componentHolder.getRcAdapter().getString(key, fromRemote);
            }
            return fromRemote;
        }
    }

    private static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Runs on every activity creation, but the instance check in initialize makes only the
            // first call do any work.
            RemoteConfigHelper.initialize(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    private static void initialize(Activity activity) {
        if (instance == null) {
            Map<String, Object> defaults = RemoteDefaults.defaults();
            // The capacity ignores pendingOverrides; it is only a sizing hint.
            mergedConfig = new HashMap<>(defaults.size() + overrides.size());
            mergedConfig.putAll(defaults);
            for (Map<String, Object> override : pendingOverrides) {
                mergedConfig.putAll(override);
            }
            mergedConfig.putAll(overrides);
            // The constructor has already started the fetch before instance is assigned.
            instance = new RemoteConfigHelper(activity);
        }

    }

    private static void onFetchComplete(Context context, long timestamp, Task<Boolean> task) {
        AdUtils.logElapsedTime(context, "remote_config_loaded", (timestamp));
        fetched = true;
        // Assigns and tests in one step, and stores the result for later whenReady calls.
        if (fetchSucceeded = task.isSuccessful()) {
            Log.d("QW_RemoteConfig", "Config params updated successfully");
            if (AdUtils.isDebuggable(context)) {
                RemoteConfigDumper dumper = new RemoteConfigDumper(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getAll(), mergedConfig);
                dumper.logReport();
            }
        } else {
            Log.e("QW_RemoteConfig", "Config params fetch failed");
        }
        // A callback that calls whenReady during this loop runs at once, because fetched is
        // already true, so the list is not modified while it is being iterated.
        for (ResultCallback callback : pendingCallbacks) {
            callback.onResult(fetchSucceeded);
        }
        pendingCallbacks.clear();
    }
}
