/*
 * Gives ViewModelLazy the activity's ViewModelStore on demand, so the view model is stored in, and
 * reused from, that activity's store.
 */
package org.greenrobot.haircolorchanger2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class StoreProducer extends Lambda implements Function0 {
    final ComponentActivity activity;

    StoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
