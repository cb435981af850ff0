/*
 * Supplies creation extras for a view model whose store owner comes from a lazy. An explicit
 * producer's non-null result wins. Otherwise the owner's default extras are used if it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty if it does not.
 */
package org.greenrobot.background_remover.editor;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProducer;
    final Lazy owner;

    public OwnerCreationExtrasGetter(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.owner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras result;
        if (producer != null) {
            result = (CreationExtras)producer.invoke();
            if (result != null) {
                return result;
            }
        }

        // Reading the lazy creates the owner on first use. In EditorFragmentPurple the owner is
        // the fragment, which implements HasDefaultViewModelProviderFactory, so the first branch
        // applies.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultFactory = storeOwner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory)storeOwner
            : null;

        if (hasDefaultFactory != null) {
            result = hasDefaultFactory.getDefaultViewModelCreationExtras();
        } else {
            result = CreationExtras.Empty.INSTANCE;
        }

        return result;
    }
}
