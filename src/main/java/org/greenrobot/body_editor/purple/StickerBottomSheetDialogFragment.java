/*
 * Bottom sheet that lists stickers for one category. Factory.newInstance builds it with a category
 * name, tattoo and gender flags, and a selection callback. The flags travel in the arguments
 * bundle, are read in onCreate, and are pushed into a StickersViewModel scoped to this sheet in
 * onViewCreated. The sheet observes the view model's sticker LiveData and builds a StickerAdapter
 * for each emitted list; on a tap it passes the sticker to the callback and dismisses itself. The
 * callback is held only in a field, so a sheet rebuilt by the system uses NoOpStickerListener
 * unless setOnStickerSelected is called again.
 */
package org.greenrobot.body_editor.purple;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.greenrobot.body_editor.api.StickerModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ui.viewmodels.StickersViewModel;
import ui.StyleIds;

import app.stickers.StickerAdapter;
import app.binding.StickerBottomSheetBinding;

public final class StickerBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Shared factory; the constructor taking a marker only delegates to the private one.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Stays null when no arguments were set or the key is absent.
     */
    private String clickedCategory;

    /**
     * Defaults to false when no arguments were set.
     */
    private boolean isForMan;

    private boolean isTattoo;

    private StickerBottomSheetBinding binding;

    /**
     * StickerClickHandler reads this field at tap time, so a later setOnStickerSelected still
     * takes effect.
     */
    private Function1 onStickerSelected = NoOpStickerListener.INSTANCE;

    private final Lazy viewModel;

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * The category, tattoo flag and gender flag go into the arguments so they survive
         * recreation; the callback is set directly on the instance.
         */
        public final StickerBottomSheetDialogFragment newInstance(String str, Function1<? super StickerModel, Unit> onStickerSelected, boolean isTattoo, boolean isForMan) {

            Intrinsics.checkNotNullParameter(str, "clickedCategoryStr");
            Intrinsics.checkNotNullParameter(onStickerSelected, "onStickerSelected");
            StickerBottomSheetDialogFragment fragment = new StickerBottomSheetDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("clickedCategoryStr", str);
            bundle.putBoolean("isTattoo", isTattoo);
            bundle.putBoolean("isForMan", isForMan);
            fragment.setArguments(bundle);
            fragment.setOnStickerSelected(onStickerSelected);
            return fragment;
        }
    }

    public StickerBottomSheetDialogFragment() {
        // Owner chain: ParentFragmentProvider returns this fragment and OwnerStoreProvider casts
        // it. LazyThreadSafetyMode.NONE does no synchronization, so the lazy must be read from one
        // thread only.
        ParentFragmentProvider rootProduce = new ParentFragmentProvider(this);
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new OwnerStoreProvider(rootProduce));

        // The store, extras and factory providers share one owner lazy, so all three resolve to
        // this fragment; the view model itself is created on the first getViewModel call.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(StickersViewModel.class),
                new ViewModelStoreOwnerProvider(ownerProducer),
                new OwnerCreationExtrasProvider(null, ownerProducer),
                new OwnerViewModelFactoryProvider(this, ownerProducer));
    }


    private final StickerBottomSheetBinding getBinding() {
        StickerBottomSheetBinding stickerBottomSheetBinding = this.binding;
        // Throws outside the onCreateView to onDestroyView window.
        Intrinsics.checkNotNull(stickerBottomSheetBinding);
        return stickerBottomSheetBinding;
    }

    public final Function1 getOnStickerSelected() {
        return this.onStickerSelected;
    }

    public final StickersViewModel getViewModel() {
        return (StickersViewModel) this.viewModel.getValue();
    }

    /**
     * Static bridge used by StickerListObserver to reach the private showStickers.
     */
    public static final void onStickersLoaded(StickerBottomSheetDialogFragment fragment, List list) {
        fragment.showStickers(list);
    }

    public final void setOnStickerSelected(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onStickerSelected = function1;
    }

    private final void showStickers(List list) {
        Log.e("XXXXX", "initListWith");
        // Each emitted list gets a new adapter that replaces the previous one, with a click
        // handler bound to this sheet.
        StickerAdapter stickerAdapter = new StickerAdapter(list, new StickerClickHandler());
        getBinding().stickerList.setAdapter(stickerAdapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString gives null and getBoolean gives false for absent keys.
            this.clickedCategory = arguments.getString("clickedCategoryStr");
            this.isForMan = arguments.getBoolean("isForMan");
            this.isTattoo = arguments.getBoolean("isTattoo");
        }
        // Set in onCreate, before the dialog is built, so the custom theme applies; 0 is
        // DialogFragment.STYLE_NORMAL.
        setStyle(0, StyleIds.BeCustomBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the supplied inflater and does not attach to the container, since the dialog
        // attaches the returned root.
        this.binding = StickerBottomSheetBinding.inflate(inflater, viewGroup, false);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the sheet layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }


        // The view model is set up again each time the view is created, so a recreated view
        // applies the same context and flags.
        StickersViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        viewModel.setContext(requireContext);
        getViewModel().setMan(this.isForMan);
        getViewModel().setTattoo(this.isTattoo);

        // The category is pushed after the context and flags have been set.
        getViewModel().getClickedCategory().setValue(this.clickedCategory);
        LiveData stickers = getViewModel().getStickers();
        // When getStickers returns null nothing is observed and the list stays empty.
        if (stickers != null) {

            // Observing with the view lifecycle stops delivery after onDestroyView, so
            // showStickers does not run once the binding is cleared.
            stickers.observe(getViewLifecycleOwner(), new FunctionObserver(new StickerListObserver()));
        }
    }

    /**
     * Extras come from the producer when it gives a non-null value; otherwise from the owner's
     * defaults if the owner implements HasDefaultViewModelProviderFactory; otherwise
     * CreationExtras.Empty. Here the producer is null and the owner is this fragment, so the
     * fragment's default extras are used.
     */
    public static final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
        final Function0 creationExtrasProducer;

        final Lazy ownerLazy;

        public OwnerCreationExtrasProvider(Function0 function0, Lazy lazy) {
            super(0);
            this.creationExtrasProducer = function0;
            this.ownerLazy = lazy;
        }


        @Override
        public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
            androidx.lifecycle.viewmodel.CreationExtras creationExtras;
            Function0 producer = this.creationExtrasProducer;
            if (producer != null && (creationExtras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke()) != null) {
                return creationExtras;
            }
            // Reading the lazy here may be the first resolution of the owner.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Uses the owner's default factory when the owner provides one, and otherwise the given
     * fragment's default factory; in this sheet both are the same fragment.
     */
    public static final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;

        final Lazy ownerLazy;

        public OwnerViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            ViewModelProvider.Factory factory = null;
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null) {
                factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            }
            if (factory != null) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Handles a tap on a sticker in the adapter built by showStickers.
     */
    private final class StickerClickHandler extends Lambda implements Function1 {

        StickerClickHandler() {
            super(1);
        }

        public final void onStickerPicked(StickerModel sticker) {
            Intrinsics.checkNotNullParameter(sticker, "it");
            // The callback runs before dismiss, so it receives the sticker while the sheet is
            // still shown.
            StickerBottomSheetDialogFragment.this.getOnStickerSelected().invoke(sticker);
            StickerBottomSheetDialogFragment.this.dismiss();
        }

        @Override
        public Object invoke(Object p0) {
            onStickerPicked((StickerModel) p0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts sticker list emissions into showStickers calls through FunctionObserver.
     */
    private final class StickerListObserver extends Lambda implements Function1 {
        StickerListObserver() {
            super(1);
        }

        public final void onStickersChanged(List stickers) {
            StickerBottomSheetDialogFragment fragment = StickerBottomSheetDialogFragment.this;
            // A null emission throws here instead of building an adapter from null.
            Intrinsics.checkNotNull(stickers);
            StickerBottomSheetDialogFragment.onStickersLoaded(fragment, stickers);
        }

        @Override
        public Object invoke(Object p0) {
            onStickersChanged((List) p0);
            return Unit.INSTANCE;
        }
    }
}
