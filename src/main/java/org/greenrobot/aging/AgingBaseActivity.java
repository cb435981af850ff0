/*
 * Base activity for the aging screens that registers itself with the configured module's
 * interstitial provider when it is created. Subclasses call showInterstitial, which hands the
 * callback to that provider's show call.
 */
package org.greenrobot.aging;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public abstract class  AgingBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It throws IllegalStateException if AgingModule.Companion.init
        // has not run yet.
        registerActivity();
    }

    private void registerActivity() {
        AgingModule.Companion.requireModule().getInterstitialModule().createController(this);
    }

    public final void showInterstitial(final Function0 cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        // The provider gets the placement key "aging_inters", this activity, and a lambda that
        // invokes cb.
        AgingModule.Companion.requireModule().getInterstitialModule().show("aging_inters", this, () -> cb.invoke());
    }
}
