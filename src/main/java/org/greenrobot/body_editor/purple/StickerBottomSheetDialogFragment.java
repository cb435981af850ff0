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
import androidx.lifecycle.b0_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gd.c0_2;
import gd.g_2;
import gd.n_2;
import gd.o_2;

import fd.a_2;
import fd.l_2;

import java.util.List;

import org.greenrobot.body_editor.api.StickerModel;

import tc.i_2;
import tc.j_2;
import tc.m_2;
import tc.w_2;

import ui.viewmodels.StickersViewModel;
import ui.Styles;

import app.stickers.StickerAdapter;
import app.binding.StickerBottomSheetBinding;

/**
 * Bottom sheet listing the stickers of one category. A tap hands the sticker to onStickerSelected,
 * then the sheet closes.
 */
public final class StickerBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final Factory FACTORY = new Factory(null);

    private String clickedCategory;

    private boolean isForMan;

    private boolean isTattoo;

    private StickerBottomSheetBinding binding;

    /**
     * A sheet built without newInstance, e.g. when recreated from saved state, still handles taps
     * but delivers the sticker nowhere.
     */
    private l_2 onStickerSelected = NoOpStickerListener.INSTANCE;

    private final i_2 viewModel;

    public static final class Factory {

        public Factory(g_2 marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Category, tattoo and gender flags go into the arguments so they survive recreation. The
         * listener cannot, and is set only on this instance.
         */
        public final StickerBottomSheetDialogFragment newInstance(String str, l_2 onStickerSelected, boolean isTattoo, boolean isForMan) {

            n_2.f(str, "clickedCategoryStr");
            n_2.f(onStickerSelected, "onStickerSelected");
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
        // The provider returns this sheet itself, so the stickers view model is scoped to the
        // sheet and cleared with it.
        ParentFragmentProvider rootProduce = new ParentFragmentProvider(this);
        // One owner handle is shared by the store, extras and factory providers so all three
        // resolve the same owner.
        i_2 ownerProducer = j_2.b(m_2.NONE,
                new OwnerStoreProvider(rootProduce));

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                c0_2.b(StickersViewModel.class),
                new ViewModelStoreOwnerProvider(ownerProducer),
                new OwnerCreationExtrasProvider(null, ownerProducer),
                new OwnerViewModelFactoryProvider(this, ownerProducer));
    }


    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private final StickerBottomSheetBinding getBinding() {
        StickerBottomSheetBinding stickerBottomSheetBinding = this.binding;
        n_2.c(stickerBottomSheetBinding);
        return stickerBottomSheetBinding;
    }

    public final l_2 getOnStickerSelected() {
        return this.onStickerSelected;
    }

    public final StickersViewModel getViewModel() {
        return (StickersViewModel) this.viewModel.getValue();
    }

    /**
     * Static route for the list observer to reach the private showStickers.
     */
    public static final void onStickersLoaded(StickerBottomSheetDialogFragment fragment, List list) {
        fragment.showStickers(list);
    }

    public final void setOnStickerSelected(l_2 function1) {
        n_2.f(function1, "<set-?>");
        this.onStickerSelected = function1;
    }

    /**
     * A new adapter is built on every list update and replaces the previous one.
     */
    private final void showStickers(List list) {
        Log.e("XXXXX", "initListWith");
        StickerAdapter stickerAdapter = new StickerAdapter(list, new StickerClickHandler());
        getBinding().stickerList.setAdapter(stickerAdapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the category stays null and both flags stay false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.clickedCategory = arguments.getString("clickedCategoryStr");
            this.isForMan = arguments.getBoolean("isForMan");
            this.isTattoo = arguments.getBoolean("isTattoo");
        }
        // 0 is the normal dialog style; only the theme is custom.
        setStyle(0, Styles.BeCustomBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        n_2.f(inflater, "inflater");
        this.binding = StickerBottomSheetBinding.inflate(inflater, viewGroup, false);
        FrameLayout root = getBinding().getRoot();
        n_2.e(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the dialog view is gone; the stickers observer is tied to the same view
        // lifecycle.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        n_2.f(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the sheet's own layout draws a background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }


        // Context and flags are applied before the category is written and the list observed, so
        // any load those steps trigger sees them.
        StickersViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        n_2.e(requireContext, "requireContext(...)");
        viewModel.setContext(requireContext);
        getViewModel().setForMan(this.isForMan);
        getViewModel().setTattoo(this.isTattoo);

        getViewModel().getClickedCategory().o(this.clickedCategory);
        b0_2 stickers = getViewModel().getStickers();
        // When there is no stickers source, nothing is observed and the list stays empty.
        if (stickers != null) {

            // Uses the view lifecycle owner so updates stop at onDestroyView, when the binding
            // that showStickers uses is cleared.
            stickers.i(getViewLifecycleOwner(), new FunctionObserver(new StickerListObserver()));
        }
    }

    /**
     * Extras come from the producer if it yields any, else from the owner's defaults when the
     * owner has a default factory.
     */
    public static final class OwnerCreationExtrasProvider extends o_2 implements a_2 {
        final a_2 creationExtrasProducer;

        final i_2 ownerLazy;

        public OwnerCreationExtrasProvider(a_2 function0, i_2 lazy) {
            super(0);
            this.creationExtrasProducer = function0;
            this.ownerLazy = lazy;
        }


        @Override
        public final d2.a_2 invoke() {
            d2.a_2 creationExtras;
            a_2 producer = this.creationExtrasProducer;
            if (producer != null && (creationExtras = (d2.a_2) producer.invoke()) != null) {
                return creationExtras;
            }
            ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : d2.a_2.a_3.b;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to this fragment's. Here the owner is the
     * sheet itself, so the first branch applies.
     */
    public static final class OwnerViewModelFactoryProvider extends o_2 implements a_2 {
        final Fragment fragment;

        final i_2 ownerLazy;

        public OwnerViewModelFactoryProvider(Fragment fragment, i_2 lazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
            ViewModelProvider.Factory factory = null;
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null) {
                factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            }
            if (factory != null) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            n_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Reports the tapped sticker, then dismisses; the listener runs while the sheet is still
     * shown.
     */
    private final class StickerClickHandler extends o_2 implements l_2 {

        StickerClickHandler() {
            super(1);
        }

        public final void onStickerPicked(StickerModel sticker) {
            n_2.f(sticker, "it");
            StickerBottomSheetDialogFragment.this.getOnStickerSelected().invoke(sticker);
            StickerBottomSheetDialogFragment.this.dismiss();
        }

        @Override
        public Object invoke(Object p0) {
            onStickerPicked((StickerModel) p0);
            return w_2.a;
        }
    }

    /**
     * Feeds each new sticker list from the view model into the adapter.
     */
    private final class StickerListObserver extends o_2 implements l_2 {
        StickerListObserver() {
            super(1);
        }

        public final void onStickersChanged(List stickers) {
            StickerBottomSheetDialogFragment fragment = StickerBottomSheetDialogFragment.this;
            n_2.c(stickers);
            StickerBottomSheetDialogFragment.onStickersLoaded(fragment, stickers);
        }

        @Override
        public Object invoke(Object p0) {
            onStickersChanged((List) p0);
            return w_2.a;
        }
    }
}
