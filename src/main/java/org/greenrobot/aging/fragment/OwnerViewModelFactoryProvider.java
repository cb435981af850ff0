/*
 * Picks the ViewModelProvider.Factory for a view model whose store owner comes from a Lazy. It
 * uses the owner's own default factory when it has one, and otherwise the given fragment's default
 * factory.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    final androidx.fragment.app.Fragment fragment;
    final Lazy ownerLazy;

    public OwnerViewModelFactoryProvider(androidx.fragment.app.Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        // An owner that is only a ViewModelStoreOwner is treated as having no factory.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
        // Trace for ModelSelectFragment: the owner is the fragment itself, which implements
        // HasDefaultViewModelProviderFactory. Its non-null default factory is returned here, and
        // the fallback below is not reached.
        if (ownerWithFactory != null
                && (defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // This fallback runs when the owner lacks the interface or returns null. The check throws
        // if the fragment's factory is null as well.
        defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
