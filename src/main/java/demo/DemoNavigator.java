/*
 * A single shared instance starts DemoActivity and records in private SharedPreferences that it
 * has done so. wasLaunched reads the same file and key, defaulting to false.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens the body resizer's demo screen and remembers that it was opened. */
public final class DemoNavigator {
    public static final DemoNavigator navigator = new DemoNavigator();
    private static final String PREFS = "mn_bd_demo";
    private static final String KEY_LAUNCHED = "launched";

    private DemoNavigator() {
    }

    public void launch(Context context) {
        // apply updates the in-memory value at once and writes to disk later, so a following
        // wasLaunched returns true.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LAUNCHED, true).apply();
        Intent intent = new Intent(context, DemoActivity.class);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task for the new activity to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public boolean wasLaunched(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LAUNCHED, false);
    }
}
