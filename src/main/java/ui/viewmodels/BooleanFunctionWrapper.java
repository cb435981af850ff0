/*
 * Adapts a Kotlin no-argument function into AppBarConfiguration's navigate-up listener, and
 * onNavigateUp returns the function's result. Equality and hash code follow the wrapped function,
 * so two wrappers around the same function compare equal.
 */
package ui.viewmodels;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.navigation.ui.AppBarConfiguration;

public final class BooleanFunctionWrapper implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    private final Function0 function;

    @Override
    public final boolean onNavigateUp() {
        // A null result throws on unboxing, and a non-Boolean result throws at the cast.
        return (Boolean)(this.function.invoke());
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any other object that is both a navigate-up listener and a FunctionAdapter is equal when
        // its delegate equals this function.
        return other instanceof AppBarConfiguration.OnNavigateUpListener && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;

    }

    @NotNull
    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    public BooleanFunctionWrapper(@NotNull Function0 function) {
        super();
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
}
