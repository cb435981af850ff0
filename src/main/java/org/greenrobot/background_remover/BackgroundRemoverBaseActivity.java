/*
 * Registers each new activity with the configured module's interstitial provider and lets
 * subclasses run an action through that provider's show call, under the key
 * background_remover_inters. Both paths use requireInstance, so the module must be configured
 * before any subclass starts.
 */
package org.greenrobot.background_remover;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackgroundRemoverBaseActivity extends AppCompatActivity {
    private final void initModule() {
        BackgroundRemoverModule.configurator.requireInstance().getInterstitialModule().createController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initModule();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Empties everything the superclass just saved, so a recreated activity gets a bundle with
        // no restored fragment or view state.
        outState.clear();
    }

    public final void showInterstitialThen(kotlin.jvm.functions.Function0<kotlin.Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        BackgroundRemoverModule.configurator.requireInstance().getInterstitialModule().show("background_remover_inters", this, () -> BackgroundRemoverBaseActivity.invokeFunction(function));
    }

    private static final void invokeFunction(kotlin.jvm.functions.Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "$tmp0");
        function0.invoke();
    }
}
