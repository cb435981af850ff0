/*
 * Deferred navigation from the model screen to the photo-source screen, run as the callback passed
 * to showInterstitial. Because it may run well after the click, it first checks that the fragment
 * is still present and otherwise does nothing.
 */
package org.greenrobot.aging.fragment.purple;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ads2.AdUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import res.NavIds;

import navigation.NavigationHelper;

final class NavigateToPhotoSourceAction extends Lambda implements Function0 {
    final SelectModelFragmentPurple purple;

    NavigateToPhotoSourceAction(SelectModelFragmentPurple fragment) {
        super(0);
        this.purple = fragment;
    }

    @Override
    public Object invoke() {
        navigate();
        return Unit.INSTANCE;
    }

    public final void navigate() {
        if (!AdUtils.isFragmentGone(this.purple)) {
            NavController navController = FragmentKt.findNavController(this.purple);
            int currentDestinationId = NavIds.navSelectModelFragmentPurple;
            int navActionId = NavIds.action_navSelectModelFragmentPurple_to_navSelectPhotoSourceFragmentPurple;
            // NavigationHelper is given the expected current destination together with the action
            // id.
            NavigationHelper.navigate(navController, currentDestinationId, navActionId);
        }
    }
}
