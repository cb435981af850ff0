package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own key-value settings (one-time tips and the like), kept in shared preferences. */
public final class AppPreferences {
    private static volatile AppPreferences instance;
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        AppPreferences current = instance;
        if (current == null) {
            synchronized (AppPreferences.class) {
                current = instance;
                if (current == null) {
                    current = new AppPreferences(context);
                    instance = current;
                }
            }
        }
        return current;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
