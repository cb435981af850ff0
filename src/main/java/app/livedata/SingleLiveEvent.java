/*
 * A MutableLiveData that lets each value set through setValue reach at most one observer delivery.
 * setValue raises a shared pending flag before dispatching. Every observer registered through
 * observe is wrapped so it forwards a value only if it is the one that clears that flag.
 */
package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {

    /**
     * Shared by all observers; it stays true from a setValue call until the first wrapped observer
     * consumes the value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forwards a value only once per pending update
        final class PendingDispatch extends Lambda implements Function1 {
            PendingDispatch() {
                super(1);
            }

            public final void dispatch(Object obj) {
                // Atomic test-and-clear: when several observers are active, only the first to run
                // sees true. A value redelivered to a new or restarted observer is dropped because
                // the flag is already false.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
            }

            @Override
            public Object invoke(Object obj) {
                dispatch(obj);
                return Unit.INSTANCE;
            }
        }
        PendingDispatch dispatch = new PendingDispatch();
        super.observe(owner, new ObserverWrapper(dispatch));
    }

    @Override
    public void setValue(Object obj) {
        pending.set(true);
        super.setValue(obj);
    }
}
