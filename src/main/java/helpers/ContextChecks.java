/*
 * A utility with only static members. Its one check asks the demo navigator's launch record and
 * returns true only while that record reports no launch for this context.
 */
package helpers;

import android.content.Context;

import demo.DemoNavigator;

/** Checks made against the app's state before the body resizer offers something. */
public final class ContextChecks {
    private ContextChecks() {
    }

    /** The demo is offered until it has been opened once. */
    public static boolean isDemoAllowed(Context context) {
        return !DemoNavigator.navigator.wasLaunched(context);
    }
}
