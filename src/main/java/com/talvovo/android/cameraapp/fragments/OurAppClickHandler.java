/*
 * Handles a tap on an entry in the settings screen's list of promoted apps. Given the tapped
 * index, it logs two Firebase Analytics events and opens the selected app through PreviewItems.
 */
package com.talvovo.android.cameraapp.fragments;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import apps.AppInfo;
import ourapps.PreviewItems;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import java.util.List;

import com.google.firebase.ktx.Firebase;

import kotlin.Unit;

final class OurAppClickHandler extends Lambda implements Function1 {
    final List apps;
    final SettingsFragment fragment;

    OurAppClickHandler(List apps, SettingsFragment fragment) {
        super(1);
        this.apps = apps;
        this.fragment = fragment;
    }

    public final void onAppClicked(int index) {
        // The index must be valid for the list passed to the constructor, which SettingsFragment
        // also gives to the adapter that reports the index.
        AppInfo selectedApp = (AppInfo) apps.get(index);
        Firebase firebase = Firebase.INSTANCE;
        // Logs to Analytics
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(firebase);
        Bundle bundle = new Bundle();
        bundle.putString("app_name", selectedApp.getName());
        analytics.logEvent("our_apps_clicked", bundle);
        // This second event carries no parameters.
        AnalyticsKt.getAnalytics(firebase).logEvent("our_apps_settings", null);
        Context context = fragment.requireContext();
        PreviewItems.openApp(context, selectedApp);
    }

    @Override
    public Object invoke(Object o) {
        // The caller passes a boxed number, which is unwrapped to an int index here.
        onAppClicked(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
