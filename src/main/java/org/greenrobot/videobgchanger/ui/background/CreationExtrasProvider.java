/*
 * Resolves creation extras for a view model scoped to a lazily resolved store owner. The sources
 * are checked in this order: the optional producer's non-null result, the owner's default extras
 * when the owner offers a default factory, and otherwise the empty extras.
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * May be null, and GalleryVideosFragment passes null, so there the owner's extras are always
     * the source.
     */
    final Function0 $extrasProducer;
    /**
     * The same Lazy is shared with the store and factory providers, so all three see one owner,
     * and that owner is produced only on the first getValue.
     */
    final Lazy $owner$delegate;

    public CreationExtrasProvider(final Function0 extrasProducer, final Lazy owner) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner$delegate = owner;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 extrasProducer = this.$extrasProducer;

        CreationExtras defaultViewModelCreationExtras;
        if (extrasProducer != null) {
            defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke();
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras;
            }
        }
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        // An owner that is not a HasDefaultViewModelProviderFactory has no default extras, so the
        // cast is guarded and CreationExtras.Empty is used instead.
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        if (factoryOwner != null) {
            defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
