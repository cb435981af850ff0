/*
 * Splash screen that shows the app version and two images. When the splash finishes, it picks the
 * next screen and passes it to an app-open ad loader, which shows the ad and then launches that
 * screen. The tutorial is chosen over MainActivity whenever TutorialScheduler says it should be
 * shown. Revenue from the app-open ad goes to MyApplication for reporting.
 */
package com.talvovo.android.cameraapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import app.databinding2.ActivityFirstBinding;

import ads.AppOpenLoader;

import kotlin.jvm.internal.Intrinsics;

import tutorial.BaseSplashActivity;
import tutorial.TutorialScheduler;

import com.talvovo.android.cameraapp.tutorial.TutorialActivity;

public final class FirstActivity extends BaseSplashActivity {
    private ActivityFirstBinding binding;

    private static final void reportRevenue(double revenue) {
        MyApplication.companion.reportRevenue(revenue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Touch the decor view so the window installs it before setup
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);

        // The binding has to exist before setContentView and before versionText and the two Glide
        // targets are used below.
        binding = ActivityFirstBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        try {
            // Flag 0 asks for no extra package details; only versionName is read from the result.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(info, "getPackageInfo(...)");
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.versionText.setText(getString(R.string.splash_version_info, info.versionName));
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        Glide.with(this).load(2131231557).into(binding.splashBackground);
        Glide.with(this).load(2131230928).into(binding.icon);
    }

    @Override
    public void onSplashFinished() {
        Intent intent;
        // Asked each time the splash finishes, so the choice follows the scheduler's answer at
        // that moment.
        boolean shouldShowTutorial = TutorialScheduler.INSTANCE.shouldShowTutorial(this);
        if (shouldShowTutorial) {
            intent = new Intent(this, TutorialActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // The intent is not started here but handed to showAdThenLaunch, so when the next screen
        // opens depends on the loader. Revenue from this ad reaches reportRevenue.
        new AppOpenLoader("admost_start_appopen_enabled", "admost_appopen_id")
                .withCallback(revenue -> reportRevenue(revenue))
                .attach(this)
                .showAdThenLaunch("splash_inters", this, "admost_start_appopen_enabled", intent);
    }
}
