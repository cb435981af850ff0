/*
 * Adapts a one-argument function to an Observer, forwarding each changed value to it and
 * discarding the result. equals and hashCode go by the wrapped function, so two adapters around
 * equal functions count as the same observer.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class FunctionObserver implements Observer, FunctionAdapter {
  @NonNull
  private final Function1 function;

  FunctionObserver(@NonNull Function1 function) {
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @NonNull
  @Override
  public final Function getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    // Equal only to another object that is both an Observer and a FunctionAdapter and that wraps
    // an equal delegate.
    return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(@NonNull Object value) {
    this.function.invoke(value);
  }
}
