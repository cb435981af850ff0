/*
 * Stores and reads the date the tutorial was last shown, as one string in the private
 * "mn_tutorial" shared preferences file (mode 0 is private mode).
 */
package tutorial;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class LastShowDateStore {

    public static final LastShowDateStore INSTANCE = new LastShowDateStore();

    public final String getLastShowDate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null until setLastShowDate has stored a value at least once.
        return context.getSharedPreferences("mn_tutorial", 0).getString("last_show_date", null);
    }

    public final void setLastShowDate(Context context, String dateStr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateStr, "dateStr");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getLastShowDate call right after sees the new value.
        context.getSharedPreferences("mn_tutorial", 0).edit().putString("last_show_date", dateStr).apply();
    }

    private LastShowDateStore() {}

}
