package org.greenrobot.body_editor.purple;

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
        return this.function;
    }

    /**
     * Two wrappers of the same function are equal, so wrapping a function twice still counts as
     * one observer wherever observers are compared.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof Observer;
        if ((z) && (obj instanceof h_2)) {
            return n_2.a(getFunctionDelegate(), ((h_2) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the wrapped function.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

}
