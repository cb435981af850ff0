/*
 * Keeps the latest Context and a set of listeners to tell when one arrives. addListener calls a
 * new listener at once if a context is already set, then keeps it for later setContext calls.
 * clearContext drops only the context, so listeners stay registered and are told again on the next
 * setContext.
 */
package app.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerHolder {
    private volatile Context context;
    /**
     * Copy-on-write, so setContext can loop over it while another thread adds; adding an equal
     * listener again keeps one entry.
     */
    private final Set listeners = new CopyOnWriteArraySet();

    public final void addListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Reading the volatile field once means the listener gets the same context that passed the
        // null check, even if another thread clears it.
        Context current = this.context;
        if (current != null) {
            listener.onContextAvailable(current);
        }
        this.listeners.add(listener);
    }

    public final void clearContext() {
        this.context = null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        for (OnContextAvailableListener listener : (Set<OnContextAvailableListener>) this.listeners) {
            listener.onContextAvailable(context);
        }
    }
}
