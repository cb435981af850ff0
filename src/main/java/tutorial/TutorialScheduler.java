/*
 * Decides whether the tutorial should appear, using a remote config value
 * "tutorial_show_frequency" together with the last shown date kept by LastShowDateStore. Dates are
 * compared as "yyyy-MM-dd" strings built in the device's default time zone. markShownToday must be
 * called when the tutorial is shown for the "once" and "daily" rules to take effect.
 */
package tutorial;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ads2.RemoteConfigHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialScheduler {

    public static final TutorialScheduler INSTANCE = new TutorialScheduler();
    /**
     * The Locale.US format keeps digits and separators the same on every device, so stored strings
     * compare equal across locale changes.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private TutorialScheduler() {}

    public final boolean shouldShowTutorial(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String frequency = RemoteConfigHelper.getString(context, "tutorial_show_frequency");
        switch (frequency) {
            case "none": {
                return false;
            }
            case "once": {
                // Shows the tutorial only while no date has ever been stored; any stored date,
                // however old, hides it.
                return LastShowDateStore.INSTANCE.getLastShowDate(context) == null;
            }
            case "daily": {
                String todayString = DATE_FORMAT.format(new Date());
                String lastShowDate = LastShowDateStore.INSTANCE.getLastShowDate(context);
                // Shows the tutorial when the stored date differs from today's string or is absent
                // (null). After markShownToday, it stays hidden until the local date changes.
                return !Intrinsics.areEqual(lastShowDate, todayString);
            }
            default: {
                // Any other frequency value shows the tutorial
                return true;
            }
        }
    }

    public final void markShownToday(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Formats the current moment with the same formatter as shouldShowTutorial, so the stored
        // string matches the daily comparison exactly.
        String todayString = DATE_FORMAT.format(new Date());
        LastShowDateStore.INSTANCE.setLastShowDate(context, todayString);
    }

}
