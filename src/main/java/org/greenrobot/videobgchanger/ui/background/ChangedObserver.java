/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each value onChanged receives
 * goes to the function, and the function's return value is dropped. Equality and hashing follow
 * the wrapped function, so two adapters around the same function count as one observer.
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ChangedObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ChangedObserver(@NonNull Function1 function) {
        this.function = function;
    }

    @NonNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        boolean result;
        // Any Observer that is also a FunctionAdapter compares by its delegate, not only instances
        // of this class.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed on uncast; the wrapped function casts it to the type it expects.
        this.function.invoke(value);
    }
}
