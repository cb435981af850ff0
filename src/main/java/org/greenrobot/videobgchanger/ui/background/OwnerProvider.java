/*
 * Casts whatever the wrapped producer returns to a ViewModelStoreOwner. In GalleryVideosFragment
 * the producer yields the fragment itself, and this result backs the shared owner Lazy.
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public OwnerProvider(final Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
