/*
 * Navigation callback that HomeFragment hands to showInterstitialThen from the audio name click.
 * When invoked, it navigates from the home destination to the add-sound screen and returns Unit.
 */
package org.greenrobot.videobgchanger.ui.home;

import androidx.navigation.fragment.FragmentKt;

import app.nav.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationHelper;

final class OpenAddSoundAction extends Lambda implements Function0 {
    final HomeFragment fragment;

    public final void navigateToAddSound() {
        NavigationHelper.navigate(FragmentKt.findNavController(this.fragment), ViewIds.nav_home, ViewIds.action_nav_home_to_addSoundFragment);
    }

    @Override
    public Object invoke() {
        navigateToAddSound();
        return Unit.INSTANCE;
    }

    /**
     * Keeps the fragment so that the nav controller is looked up when invoke runs, not when the
     * click happens.
     */
    OpenAddSoundAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
