/*
 * Callback handed to the permission dialog in SelectPhotoSourceFragment's gallery flow. It moves
 * from the photo source screen to the hair editor.
 */
package org.greenrobot.haircolorchanger2.fragment.purple;

import androidx.navigation.fragment.FragmentKt;

import haircolor.NavigationIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ads2.AdUtils;

import navigation.NavigationHelper;

final class NavigateToEditorAction extends Lambda<Unit> implements Function0<Unit> {
    final SelectPhotoSourceFragment fragment;

    NavigateToEditorAction(SelectPhotoSourceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void navigateToEditor() {
        // When AdUtils.isFragmentGone reports the fragment gone, a late callback returns here
        // instead of looking up a NavController for a fragment that has left.
        if (AdUtils.isFragmentGone(this.fragment)) {
            return;
        }
        NavigationHelper.navigate(FragmentKt.findNavController(this.fragment), NavigationIds.navSelectPhotoSourceFragment,
                NavigationIds.action_navSelectPhotoSourceFragment_to_navHairEditorFragment);
    }

    @Override
    public Unit invoke() {
        navigateToEditor();
        return Unit.INSTANCE;
    }
}
