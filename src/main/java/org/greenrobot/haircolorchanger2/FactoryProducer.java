/*
 * Hands ViewModelLazy the activity's default ViewModelProvider.Factory, read only when the view
 * model is first requested, not at construction.
 */
package org.greenrobot.haircolorchanger2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class FactoryProducer extends Lambda implements Function0 {
    final ComponentActivity activity;

    FactoryProducer(ComponentActivity getActivity) {
        super(0);
        this.activity = getActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
