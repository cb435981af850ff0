/*
 * A Java helper that returns LayoutInflater.from for the given context; it keeps no state.
 */
package util;

import android.content.Context;
import android.view.LayoutInflater;

/** The layout inflater of a context. */
public final class ContextExtensions {
    private ContextExtensions() {
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
