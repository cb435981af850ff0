/*
 * Supplies the CreationExtras for a view model scoped to a fragment's host activity. When invoked,
 * it first asks the optional producer. If there is no producer, or the producer returns null, it
 * falls back to the activity's default creation extras. These are read through requireActivity(),
 * which throws when the fragment is not attached.
 */
package org.greenrobot.background_remover.editor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProducer;
    final Fragment fragment;

    public ActivityCreationExtrasGetter(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras result;
        // EditorFragmentPurple passes a null producer, so for that caller only the else branch
        // runs.
        if (producer != null) {
            result = (CreationExtras)producer.invoke();
            if (result == null) {
                result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(result, "requireActivity().defaultViewModelCreationExtras");
            }
        } else {
            result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(result, "requireActivity().defaultViewModelCreationExtras");
        }
        return result;
    }
}
