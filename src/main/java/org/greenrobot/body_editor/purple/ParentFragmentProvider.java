/*
 * Returns the fragment it was built with. StickerBottomSheetDialogFragment passes itself, so its
 * view model lives in the sheet's own store.
 */
package org.greenrobot.body_editor.purple;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
