/*
 * Camera-flow callback that navigates from the photo source screen to the hair editor, using the
 * same NavigationHelper call and ids as NavigateToEditorAction.
 */
package org.greenrobot.haircolorchanger2.fragment.purple;

import androidx.navigation.fragment.FragmentKt;

import haircolor.NavigationIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationHelper;

final class NavigateToEditorDirectAction extends Lambda<Unit> implements Function0<Unit> {
    final SelectPhotoSourceFragment fragment;

    NavigateToEditorDirectAction(SelectPhotoSourceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void navigateToEditor() {
        // This has no isFragmentGone guard, so the fragment must still be attached to its NavHost
        // when invoke runs.
        NavigationHelper.navigate(FragmentKt.findNavController(this.fragment), NavigationIds.navSelectPhotoSourceFragment,
                NavigationIds.action_navSelectPhotoSourceFragment_to_navHairEditorFragment);
    }

    @Override
    public Unit invoke() {
        navigateToEditor();
        return Unit.INSTANCE;
    }
}
