/*
 * Base activity for the body editor screens that ties each screen to the interstitial provider of
 * the configured BodyEditorModule. onCreate asks the provider for a controller for this activity.
 * showInterstitialThen shows the "body_editor_inters" placement and runs the caller's action
 * afterwards. Both paths go through requireModule, so the module must be configured before the
 * activity is created.
 */
package org.greenrobot.body_editor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BodyEditorBaseActivity extends AppCompatActivity {
    private final void loadInterstitial() {
        BodyEditorModule.companion.requireModule().getModuleInters().createController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitial();
    }

    /**
     * afterAd runs from the provider's completion callback, not right away, so anything that must
     * follow the ad belongs inside it.
     */
    public final void showInterstitialThen(Function0<Unit> afterAd) {
        Intrinsics.checkNotNullParameter(afterAd, "afterAd");
        BodyEditorModule.companion.requireModule().getModuleInters()
                .show("body_editor_inters", this, () -> afterAd.invoke());
    }
}
