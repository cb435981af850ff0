/*
 * Shows the caller's bitmap as a sticker over a background image the user picks from a list kept
 * in a BackgroundViewModel shared with the host activity. newInstance puts the bitmap into the
 * arguments bundle and keeps the apply callback in a field; onCreate reads the bitmap back,
 * onCreateView inflates the binding and onViewCreated runs setupViews. setupViews seeds the
 * pending choice from the view model, shows it with Glide, and wires the background list and the
 * close, apply and clear actions. A choice stays local in selectedBackground until Apply writes it
 * to the view model, runs the callback and dismisses; Close dismisses without writing it.
 */
package org.greenrobot.background_remover.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import res.R;

import app.databinding.ChangeBackgroundDialogBinding;

import backgrounds.BackgroundAdapter;

import org.greenrobot.background_remover.addtext.BgModel;
import org.greenrobot.background_remover.sticker.StickerView;

import stickers.DrawableSticker;

import unnamed.BackgroundViewModel;

import ui.ClickBinder;

public final class ChangeBackgroundDialogFragment extends DialogFragment {
    /**
     * The marker argument carries nothing; this constructor only delegates to the private
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private ChangeBackgroundDialogBinding binding;
    /**
     * Pending choice, null meaning no background; the view model sees it only when Apply is
     * clicked.
     */
    private BgModel selectedBackground;
    /**
     * Filled in onCreate from the arguments; stays null when the argument is missing or not a
     * Bitmap, and then no sticker is added.
     */
    private Bitmap bitmap;
    /**
     * Set only by newInstance, so a fragment built another way has null here, which is why
     * handleApplyClick checks it.
     */
    private Function0 onApplyClicked;
    /**
     * Store, extras and factory all come from the host activity, so this resolves the
     * activity-scoped BackgroundViewModel that other fragments of that activity also see; it is
     * created on the first getValue.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BackgroundViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));

    /**
     * Supplies the activity's ViewModelStore; requireActivity throws if the fragment is not
     * attached, so the view model must first be read after attach.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        final Fragment fragment;

        @Override // kotlin.jvm.functions.Function0
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the producer's extras when a producer exists and yields non-null, otherwise the
     * activity's defaults; this fragment passes a null producer, so it always takes the defaults.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final Fragment fragment;

        public CreationExtrasSupplier(Function0 function0, Fragment fragment) {
            super(0);
            this.extrasProducer = function0;
            this.fragment = fragment;
        }

        @Override // kotlin.jvm.functions.Function0
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 function0 = this.extrasProducer;
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Supplies the activity's default factory, which builds BackgroundViewModel when the store has
     * none yet.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        final Fragment fragment;

        @Override // kotlin.jvm.functions.Function0
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        public ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The bitmap travels as a Parcelable in the arguments, while the callback is set straight
         * on the instance; either argument being null throws before anything is built.
         */
        public final ChangeBackgroundDialogFragment newInstance(Bitmap bitmap, Function0 onApplyClicked) {
            Intrinsics.checkNotNullParameter(bitmap, "resultBitmap");
            Intrinsics.checkNotNullParameter(onApplyClicked, "onApplyClicked");
            ChangeBackgroundDialogFragment changeBackgroundDialogFragment = new ChangeBackgroundDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("param_bitmap", bitmap);
            changeBackgroundDialogFragment.setArguments(bundle);
            changeBackgroundDialogFragment.onApplyClicked = onApplyClicked;
            return changeBackgroundDialogFragment;
        }
    }

    /**
     * Wrapping the bitmap in a BitmapDrawable with the context's resources gives the sticker the
     * display's density; setupViews ignores the returned view.
     */
    private final StickerView addBitmapSticker(Bitmap bitmap) {
        StickerView addSticker = requireBinding().stickerView.addSticker(new DrawableSticker(new BitmapDrawable(requireContext().getResources(), bitmap)));
        Intrinsics.checkNotNullExpressionValue(addSticker, "addSticker(...)");
        return addSticker;
    }

    private static final void handleCloseClick(ChangeBackgroundDialogFragment changeBackgroundDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(changeBackgroundDialogFragment, "this$0");
        changeBackgroundDialogFragment.dismiss();
    }

    /**
     * The selection is written to the view model before the callback runs, so the callback already
     * reads the new choice; a null selection clears the stored background.
     */
    private static final void handleApplyClick(ChangeBackgroundDialogFragment changeBackgroundDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(changeBackgroundDialogFragment, "this$0");
        changeBackgroundDialogFragment.getViewModel().setSelectedBackground(changeBackgroundDialogFragment.selectedBackground);
        Function0 function0 = changeBackgroundDialogFragment.onApplyClicked;
        if (function0 != null) {
            function0.invoke();
        }
        changeBackgroundDialogFragment.dismiss();
    }

    /**
     * Only the pending choice and the preview are cleared; the view model keeps its background
     * until Apply writes the null.
     */
    private static final void handleClearClick(ChangeBackgroundDialogFragment changeBackgroundDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(changeBackgroundDialogFragment, "this$0");
        changeBackgroundDialogFragment.selectedBackground = null;
        changeBackgroundDialogFragment.requireBinding().backgroundIv.setImageDrawable(null);
    }

    /**
     * Throws when called while the view does not exist, such as after onDestroyView.
     */
    private final ChangeBackgroundDialogBinding requireBinding() {
        ChangeBackgroundDialogBinding changeBackgroundDialogBinding = this.binding;
        Intrinsics.checkNotNull(changeBackgroundDialogBinding);
        return changeBackgroundDialogBinding;
    }

    private final BackgroundViewModel getViewModel() {
        return (BackgroundViewModel) this.viewModel.getValue();
    }

    /**
     * Must run after onCreateView, since every step goes through requireBinding.
     */
    private final void setupViews() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            addBitmapSticker(bitmap);
        }
        // Seeding from the view model makes a reopened dialog show the background last applied.
        this.selectedBackground = getViewModel().getSelectedBackground();
        RequestManager with = Glide.with(this);
        BgModel bgModel = this.selectedBackground;
        // When nothing is selected, a null URL is passed to Glide.
        with.load(bgModel != null ? bgModel.getUrl() : null).into(requireBinding().backgroundIv);
        // Picking an item previews its URL and makes it the pending choice without touching the
        // view model.
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(getViewModel().getBackgrounds(), new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                select((BgModel) obj);
                return Unit.INSTANCE;
            }

            public final void select(BgModel bgModel2) {
                Intrinsics.checkNotNullParameter(bgModel2, "it");
                Glide.with(ChangeBackgroundDialogFragment.this).load(bgModel2.getUrl()).into(ChangeBackgroundDialogFragment.this.requireBinding().backgroundIv);
                ChangeBackgroundDialogFragment.this.selectedBackground = bgModel2;
            }
        });
        requireBinding().backgroundRecycler.setAdapter(backgroundAdapter);
        ImageView imageView = requireBinding().closeIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCloseDialog");
        ClickBinder.bind(imageView, new View.OnClickListener() {
            public final void onClick(View view) {
                ChangeBackgroundDialogFragment.handleCloseClick(ChangeBackgroundDialogFragment.this, view);
            }
        });
        TextView textView = requireBinding().applyTv;
        Intrinsics.checkNotNullExpressionValue(textView, "tvResultApply");
        ClickBinder.bind(textView, new View.OnClickListener() {
            public final void onClick(View view) {
                ChangeBackgroundDialogFragment.handleApplyClick(ChangeBackgroundDialogFragment.this, view);
            }
        });
        // A click on the card wrapper clears the background; this one uses a plain listener
        // instead of ClickBinder.
        requireBinding().cardWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangeBackgroundDialogFragment.handleClearClick(ChangeBackgroundDialogFragment.this, view);
            }
        });
        // Redraws the sticker view after the bitmap sticker was added above.
        requireBinding().stickerView.refresh();
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        Parcelable parcelable;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // From TIRAMISU the typed getParcelable is used; older releases use the untyped form,
            // and the instanceof check turns a value of another type into null instead of a cast
            // failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelable = arguments.getParcelable("param_bitmap", Bitmap.class);
            } else {
                Object parcelable2 = arguments.getParcelable("param_bitmap");
                if (!(parcelable2 instanceof Bitmap)) {
                    parcelable2 = null;
                }
                parcelable = (Bitmap) parcelable2;
            }
            this.bitmap = (Bitmap) parcelable;
        }
    }

    @Override
    // androidx.fragment.app.DialogFragment
    public int getTheme() {
        // Dialog style applied to the window this DialogFragment creates.
        return R.style.DialogTheme;
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the parent, since the dialog window takes the returned root view.
        this.binding = ChangeBackgroundDialogBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // lives on.
        this.binding = null;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Views are wired only once the view exists, after the superclass call.
        setupViews();
    }

    // Kotlin callers reach the companion's factory through the class.
    public static ChangeBackgroundDialogFragment newInstance(Bitmap bitmap, Function0 onApplyClicked) {
        return Companion.newInstance(bitmap, onApplyClicked);
    }
}
