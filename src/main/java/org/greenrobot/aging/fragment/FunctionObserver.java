package org.greenrobot.aging.fragment;

import androidx.lifecycle.Observer;

import fd.l_2;

import gd.h_2;
import gd.n_2;

import tc.c_2;

// Adapts a Kotlin function to a LiveData observer.
final class FunctionObserver implements Observer, h_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        n_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 getFunctionDelegate() {
        return function;
    }

    /**
     * Two wrappers are equal when they wrap equal functions, and hashCode agrees. So LiveData
     * treats re-adding the same function as the same observer.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof h_2
                ? n_2.a(getFunctionDelegate(), ((h_2) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
