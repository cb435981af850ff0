/*
 * Navigation callback that HomeFragment hands to showInterstitialThen from the background
 * thumbnail click. When invoked, it navigates from home to the background selector, using the same
 * action as the card's callback.
 */
package org.greenrobot.videobgchanger.ui.home;

import androidx.navigation.fragment.FragmentKt;

import app.nav.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationHelper;

final class OpenBackgroundSelectorFromButton extends Lambda implements Function0 {
    final HomeFragment fragment;

    public final void navigateToBackgroundSelector() {
        NavigationHelper.navigate(FragmentKt.findNavController(this.fragment), ViewIds.nav_home, ViewIds.action_nav_home_to_selectBackgroundFragment);
    }

    @Override
    public Object invoke() {
        navigateToBackgroundSelector();
        return Unit.INSTANCE;
    }

    /**
     * Keeps the fragment so that the nav controller is looked up only when invoke runs, not when
     * the thumbnail is clicked.
     */
    OpenBackgroundSelectorFromButton(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
