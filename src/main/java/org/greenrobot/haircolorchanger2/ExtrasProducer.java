/*
 * Supplies CreationExtras to ViewModelLazy. It returns the given producer's result when there is a
 * producer and it returns non-null, and otherwise the activity's default creation extras.
 */
package org.greenrobot.haircolorchanger2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ExtrasProducer extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    ExtrasProducer(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultExtras;
        Function0 extrasProducer = this.extrasProducer;
        if (extrasProducer != null) {
            CreationExtras invoke = (CreationExtras)extrasProducer.invoke();
            if (invoke != null) {
                defaultExtras = invoke;
                return defaultExtras;
            }
        }
        // HairColorChangerActivity passes a null producer, so it always gets the defaults here.
        defaultExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultExtras;
    }
}
