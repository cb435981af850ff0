package org.greenrobot.videobgchanger.ui.background;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store the view model is kept in. The owner lazy is read only when the view model is
 * first requested, not in the fragment's constructor.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    final Lazy<? extends ViewModelStoreOwner> owner;

    public ViewModelStoreProvider(Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.owner).getViewModelStore();
    }
}
