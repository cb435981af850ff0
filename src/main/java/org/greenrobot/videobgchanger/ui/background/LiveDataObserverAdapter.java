/*
 * Wraps a one-argument Kotlin function as a LiveData observer. onChanged passes each emitted value
 * straight to the function. Equality and hash code come from the wrapped function, so two adapters
 * around the same function count as the same observer.
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer
final class LiveDataObserverAdapter<T> implements Observer<T>, FunctionAdapter {
    private final Function1<? super T, Unit> function;

    LiveDataObserverAdapter(Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Both interfaces are required. A plain Observer never matches, even if it runs the same
        // logic, and equal delegates mean equal adapters.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        this.function.invoke(t);
    }
}
