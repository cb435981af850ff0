/*
 * Navigation callback that HomeFragment posts through ThreadUtil.runOnMainThread when the process
 * button is clicked. When invoked, it navigates from the home destination to the processing
 * screen.
 */
package org.greenrobot.videobgchanger.ui.home;

import androidx.navigation.fragment.FragmentKt;

import app.nav.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationHelper;

final class OpenProcessAction extends Lambda implements Function0 {
    final HomeFragment fragment;

    public final void navigateToProcess() {
        NavigationHelper.navigate(FragmentKt.findNavController(this.fragment), ViewIds.nav_home, ViewIds.action_nav_home_to_processFragment);
    }

    @Override
    public Object invoke() {
        navigateToProcess();
        return Unit.INSTANCE;
    }

    /**
     * Keeps the fragment so that the nav controller is looked up when the posted callback runs.
     */
    OpenProcessAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
