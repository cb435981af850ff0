/*
 * Base activity that creates an interstitial controller from HairColorChangerModule in onCreate.
 * Subclasses must call super.onCreate, and the module must be configured first or requireInstance
 * throws.
 */
package org.greenrobot.haircolorchanger2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads2.BaseInterstitialLoader;
import ads2.InterstitialProvider;

public abstract class HairColorChangerBaseActivity extends AppCompatActivity {
    private BaseInterstitialLoader.AdController interstitialAd;

    private final void initInterstitial() {
        InterstitialProvider provider = HairColorChangerModule.companion.requireInstance().getInterstitials();
        this.interstitialAd = provider.createController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInterstitial();
    }
}
