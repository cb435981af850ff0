/*
 * Supplies CreationExtras for a view model whose store owner comes from a Lazy. It uses three
 * sources in order: the optional producer, then the owner's default extras, then empty extras.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public OwnerCreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        Function0 producer = extrasProducer;
        if (producer != null && (extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        // Resolving the lazy here rather than in the constructor delays producing the owner until
        // the view model is first requested.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
        // Example: with a null producer and a Fragment owner, the fragment implements
        // HasDefaultViewModelProviderFactory, so its default extras are returned. An owner without
        // that interface gets CreationExtras.Empty.
        return ownerWithFactory != null ? ownerWithFactory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
