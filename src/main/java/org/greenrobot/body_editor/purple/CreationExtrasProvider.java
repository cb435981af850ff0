/*
 * Supplies CreationExtras for a view-model lazy. A given producer wins when it returns non-null;
 * otherwise the host activity's default extras are used, which matches the activity-scoped store
 * and factory supplied by the sibling providers.
 */
package org.greenrobot.body_editor.purple;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    final Function0 creationExtrasProducer;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.creationExtrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras creationExtras;
        Function0 function0 = this.creationExtrasProducer;
        // Falls back when the producer is null or returns null; SelectPhotoSourceFragment passes
        // null, so there the activity path is always taken.
        if (function0 != null && (creationExtras = (androidx.lifecycle.viewmodel.CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        // requireActivity throws if the fragment is detached.
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
