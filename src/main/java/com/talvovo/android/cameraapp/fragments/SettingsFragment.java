/*
 * Builds the settings screen: back, rate, share and license actions, a notification switch, an ad
 * consent button, and a list of promoted apps. A remote config flag shows or hides the section
 * holding that list. Click handlers are wired in onCreateView, the app list is loaded in
 * onViewCreated, and the binding is cleared in onDestroyView, so getBinding throws outside that
 * window.
 */
package com.talvovo.android.cameraapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import ourapps.PreviewItems;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.adapters.AppListAdapter;

import app.databinding2.SettingsBinding;

import org.greenrobot.rate.RateDialogController;
import org.greenrobot.staticnotification.StaticNotificationModule;

import ads2.AdManager;
import ads2.RemoteConfigHelper;
import ads2.ShareUtils;

import app.licenses.LicenseHelper;

public final class SettingsFragment extends PortraitOrientedFragment {

    public static final Companion Companion = new Companion(null);

    private SettingsBinding binding;

    private SettingsBinding getBinding() {
        SettingsBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsBinding.inflate(inflater, container, false);
        // customize view
        getBinding().btnBack.setOnClickListener(view -> FragmentKt.findNavController(this).navigateUp());
        getBinding().tvRate.setOnClickListener(view ->
                RateDialogController.Companion.create(this, (flag, otherFlag, value) -> {
                }).prompt(true));
        getBinding().tvShare.setOnClickListener(view -> ShareUtils.shareApp(getContext()));
        StaticNotificationModule.Companion.bindSwitch(getBinding().swNotification);
        FragmentActivity activity = requireActivity();
        // requireActivity throws if the fragment is not attached, so the consent button is set up
        // only while an activity exists.
        AdManager.setupConsentButton(activity, getBinding().btnAdConsent);
        getBinding().tvLicense.setOnClickListener(view ->
                LicenseHelper.INSTANCE.showLicenses(requireContext()));
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isOurAppsEnabled = RemoteConfigHelper.getBoolean(getContext(), "settings_our_apps_enabled");
        getBinding().ourAppsLayout.setVisibility(isOurAppsEnabled ? View.VISIBLE : View.GONE);
        // The app list is filled whether or not its section is visible.
        loadOurApps();
    }

    private void loadOurApps() {
        Context context = requireContext();
        List apps = PreviewItems.getApps(context);
        // The same list object goes to both the adapter and the click handler, so an index
        // reported by the adapter resolves to the matching app.
        AppListAdapter adapter = new AppListAdapter(apps, new OurAppClickHandler(apps, this));
        getBinding().ourAppsRv.setAdapter(adapter);
    }

    /**
     * Has no members beyond its constructors; the marker constructor only delegates to the private
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

}
