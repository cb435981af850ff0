/*
 * Shows a bottom sheet of stickers for one category and hands the chosen sticker back to the
 * caller. newInstance puts the category, tattoo and man flags into the arguments and sets the
 * click listener. onCreate reads the arguments back. onViewCreated passes the context, flags and
 * category to StickersViewModel and observes its sticker list. Each list it receives gets a new
 * StickerAdapter. A click calls the listener and then dismisses the sheet. The constructor chains
 * FragmentProvider, ViewModelStoreOwnerProvider, ViewModelStoreProvider, CreationExtrasProvider
 * and ViewModelFactoryProvider, so the view model is scoped to this fragment.
 */
package org.greenrobot.body_editor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.SelectStickerFragmentBinding;
import app.stickers.StickerAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.body_editor.api.StickerModel;

import ui.viewmodels.StickersViewModel;

public final class SelectStickerFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Creates StickersViewModel only on the first getViewModel call.
     */
    private final Lazy viewModel$delegate;

    /**
     * Lives only in this object and never goes into the arguments. A fragment recreated by the
     * framework through the no-arg constructor holds DefaultStickerCallback until
     * setStickerClickListener is called again.
     */
    private Function1<? super StickerModel, Unit> stickerClickListener;

    /**
     * Set in onCreateView. getBinding throws if it is read before that.
     */
    public SelectStickerFragmentBinding binding;

    /**
     * Filled from the arguments in onCreate. It stays null, and both flags stay false, when the
     * fragment has no arguments.
     */
    private String clickedCategory;

    private boolean isForMan;

    private boolean isTattoo;

    /** Kotlin callers reach Companion.newInstance as a static. */
    public static SelectStickerFragment newInstance(String clickedCategoryStr, Function1<? super StickerModel, Unit> onStickerSelected, boolean isTattoo, boolean isForMan) {
        return Companion.newInstance(clickedCategoryStr, onStickerSelected, isTattoo, isForMan);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The category must not be null. The flags travel in the Bundle so they survive
         * recreation, but the listener does not.
         */
        public final SelectStickerFragment newInstance(String clickedCategoryStr, Function1<? super StickerModel, Unit> onStickerSelected, boolean isTattoo, boolean isForMan) {
            Intrinsics.checkNotNullParameter(clickedCategoryStr, "clickedCategoryStr");
            Intrinsics.checkNotNullParameter(onStickerSelected, "onStickerSelected");
            SelectStickerFragment fragment = new SelectStickerFragment();
            Bundle arguments = new Bundle();
            arguments.putString("clickedCategoryStr", clickedCategoryStr);
            arguments.putBoolean("isTattoo", isTattoo);
            arguments.putBoolean("isForMan", isForMan);
            fragment.setArguments(arguments);
            fragment.setStickerClickListener(onStickerSelected);
            return fragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Forwards the chosen sticker to the listener and closes the sheet
    final class StickerSelectCallback extends Lambda implements Function1 {
        StickerSelectCallback() {
            super(1);
        }

        /**
         * The listener runs before dismiss, so it receives the sticker while the sheet is still
         * attached.
         */
        public final void invoke(StickerModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SelectStickerFragment.this.getStickerClickListener().invoke(it);
            SelectStickerFragment.this.dismiss();
        }

        @Override
        public Object invoke(Object o) {
            invoke((StickerModel) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives each sticker list the view model emits and redraws the sheet with it.
     */
    final class StickersObserver extends Lambda implements Function1 {
        StickersObserver() {
            super(1);
        }

        public final void invoke(List list) {
            SelectStickerFragment selectStickerFragment = SelectStickerFragment.this;
            List<StickerModel> it = list;
            // A null emission throws here instead of clearing the list.
            Intrinsics.checkNotNull(it);
            selectStickerFragment.showStickers(it);
        }

        @Override
        public Object invoke(Object o) {
            invoke((List) o);
            return Unit.INSTANCE;
        }
    }

    public final Function1<? super StickerModel, Unit> getStickerClickListener() {
        return this.stickerClickListener;
    }

    public final void setBinding(SelectStickerFragmentBinding selectStickerFragmentBinding) {
        Intrinsics.checkNotNullParameter(selectStickerFragmentBinding, "<set-?>");
        this.binding = selectStickerFragmentBinding;
    }

    /**
     * Reading the binding before onCreateView has set it throws
     * UninitializedPropertyAccessException, so the trailing return is never reached.
     */
    public final SelectStickerFragmentBinding getBinding() {
        SelectStickerFragmentBinding selectStickerFragmentBinding = this.binding;
        if (selectStickerFragmentBinding != null) {
            return selectStickerFragmentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public SelectStickerFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips synchronization. The owner lazy is resolved by the view model machinery, not
        // from other threads.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this, lazy);
        // The store, extras and factory providers share one owner lazy, so all three use the same
        // owner, which is this fragment.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StickersViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy), viewModelFactoryProvider);
        this.stickerClickListener = DefaultStickerCallback.INSTANCE;
    }

    public final StickersViewModel getViewModel() {
        return (StickersViewModel) this.viewModel$delegate.getValue();
    }

    public final void setStickerClickListener(Function1<? super StickerModel, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.stickerClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance. The fields then
        // keep their defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.clickedCategory = arguments.getString("clickedCategoryStr");
            this.isForMan = arguments.getBoolean("isForMan");
            this.isTattoo = arguments.getBoolean("isTattoo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        SelectStickerFragmentBinding inflate = SelectStickerFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        StickersViewModel storage = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Passes the context and flags to the view model before it sets the clicked category.
        storage.setContext(requireContext);
        getViewModel().setMan(this.isForMan);
        getViewModel().setTattoo(this.isTattoo);
        getViewModel().getClickedCategory().setValue(this.clickedCategory);
        LiveData stickers = getViewModel().getStickers();
        // With no LiveData the sheet stays empty, because no observer is attached.
        if (stickers != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            StickersObserver stickersObserver = new StickersObserver();
            // Bound to the view lifecycle, so updates stop once the sheet's view is destroyed.
            stickers.observe(viewLifecycleOwner, new FunctionObserver(stickersObserver));
        }
    }

    public final void showStickers(List<StickerModel> stickerList) {
        Intrinsics.checkNotNullParameter(stickerList, "stickerList");
        Log.e("XXXXX", "initListWith");
        StickerSelectCallback stickerSelectCallback = new StickerSelectCallback();
        // Every emission builds a fresh adapter that replaces the previous one, rather than
        // updating it in place.
        StickerAdapter adapter = new StickerAdapter(stickerList, stickerSelectCallback);
        getBinding().stickerList.setAdapter(adapter);
    }
}
