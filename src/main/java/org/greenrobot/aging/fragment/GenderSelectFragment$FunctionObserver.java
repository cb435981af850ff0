/*
 * Wraps a Kotlin Function1 as a LiveData Observer, passing each changed value straight to the
 * function. Equality and hashing follow the wrapped function.
 */
package org.greenrobot.aging.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class GenderSelectFragment$FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    GenderSelectFragment$FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    /**
     * Any Observer that is also a FunctionAdapter is equal to this one when their delegates are
     * equal. This matches hashCode below, which hashes the same delegate.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
