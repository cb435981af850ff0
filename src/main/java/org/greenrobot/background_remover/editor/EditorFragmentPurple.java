/*
 * Runs an editor screen that either removes the background from the whole picture or cuts out a
 * region the user draws, then navigates to the result screen with the output bitmap. The
 * constructor sets up two lazy view models: a ShapeViewModel owned by this fragment, which holds
 * the tool-selection flags, and a BackgroundViewModel owned by the activity, which holds the image
 * URI and the loading flags. The binding exists only between onCreateView and onDestroyView. The
 * remove-background path runs from Glide through ScaledBitmapTarget to the SegmenterProcessor
 * callbacks. The drawn-shape path runs from freehandView's draw-finished listener through
 * applySelection.
 */
package org.greenrobot.background_remover.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import app.segment.SegmenterProcessor;

import unnamed.BackgroundViewModel;

import ads2.AdUtils;
import ads2.BitmapUtils;

import app.databinding.EditorPurpleBinding;

import shape.ShapeType;
import shape.ShapeViewModel;

import res.Strings;
import res.ViewIds;

import navigation.NavigationHelper;

import mask.PathMaskUtils;

public final class EditorFragmentPurple extends Fragment {

    /**
     * Non-null only while the view exists; getBinding() asserts non-null, so using it after
     * onDestroyView throws.
     */
    private EditorPurpleBinding binding;
    /**
     * Holds the most recently created processor, so that onDestroyView can close it.
     */
    private SegmenterProcessor processor;

    /**
     * Fragment-scoped ShapeViewModel with the four selection flags the layout binds to; it is
     * created on its first getValue.
     */
    private final Lazy editorViewModel;

    /**
     * Activity-scoped, so the image URI and the loading and processing flags are shared with other
     * fragments of the same activity.
     */
    private final Lazy sharedViewModel;

    public EditorFragmentPurple() {
        // The owner chain resolves to this fragment itself: FragmentGetter returns it and
        // OwnerGetter wraps it in an unsynchronized lazy. The ShapeViewModel's store, extras and
        // factory therefore all come from this fragment.
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerGetter(fragmentGetter));
        this.editorViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShapeViewModel.class),
                new OwnerViewModelStoreGetter(owner), new OwnerCreationExtrasGetter(null, owner),
                new OwnerViewModelFactoryGetter(this, owner));
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BackgroundViewModel.class),
                new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(null, this),
                new ActivityViewModelFactoryGetter(this));
    }

    // Creates a new processor for the fragment; used by ScaledBitmapTarget.
    public static final SegmenterProcessor processorOf(EditorFragmentPurple fragment) {
        return fragment.createProcessor();
    }

    /**
     * Static accessor that lets the anonymous callback and ScaledBitmapTarget reach the private
     * shared view model.
     */
    public static final BackgroundViewModel sharedViewModelOf(EditorFragmentPurple fragment) {
        return fragment.getSharedViewModel();
    }

    /**
     * Both callbacks clear the loading flag set in onRemoveBackgroundClick, so loading ends
     * whether segmentation succeeds or fails. Only onSegmented navigates.
     */
    private final SegmenterProcessor createProcessor() {
        SegmenterProcessor processor = new SegmenterProcessor(new SegmenterProcessor.SegmentationCallback() {
            @Override
            public void onSegmented(Bitmap originalBitmap, Bitmap result) {
                NavController navController = FragmentKt.findNavController(EditorFragmentPurple.this);
                int currentId = ViewIds.navEditorFragmentPurple;
                int actionId = ViewIds.action_navEditorFragmentPurple_to_navResultFragmentPurple;
                Bundle args = new Bundle();
                // applySelection passes its output under the same key, so both paths hand the
                // result screen the same argument.
                args.putParcelable("resultBitmap", result);
                NavigationHelper.navigate(navController, currentId, actionId, args);
                EditorFragmentPurple.sharedViewModelOf(EditorFragmentPurple.this).setLoading(false);
            }

            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "error");
                EditorFragmentPurple.sharedViewModelOf(EditorFragmentPurple.this).setLoading(false);
                Toast.makeText(EditorFragmentPurple.this.requireContext(), EditorFragmentPurple.this.getString(Strings.br_general_exception), Toast.LENGTH_SHORT).show();
            }
        });
        this.processor = processor;
        return processor;
    }

    /**
     * Throws if called outside the view's lifetime, because binding is null before onCreateView
     * and after onDestroyView.
     */
    private final EditorPurpleBinding getBinding() {
        EditorPurpleBinding result = this.binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    private final ShapeViewModel getEditorViewModel() {
        return (ShapeViewModel)this.editorViewModel.getValue();
    }

    private final BackgroundViewModel getSharedViewModel() {
        return (BackgroundViewModel)this.sharedViewModel.getValue();
    }

    /**
     * Marks only the remove-background flag true and sets loading. It then asks Glide for the
     * shared image URI as a bitmap, and ScaledBitmapTarget carries on with scaling and
     * segmentation. Loading is cleared again in onSegmented, onError, onLoadFailed or the target's
     * catch.
     */
    private static final void onRemoveBackgroundClick(EditorFragmentPurple fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getEditorViewModel().getRemoveBgSelected().setValue(true);
        fragment.getEditorViewModel().getCircleSelected().setValue(false);
        fragment.getEditorViewModel().getFreehandSelected().setValue(false);
        fragment.getEditorViewModel().getSquareSelected().setValue(false);
        fragment.getSharedViewModel().setLoading(true);

        // The view's current size becomes the box the image is scaled to fit. If the view has zero
        // width or height, scaling fails inside ScaledBitmapTarget and is caught there.
        int width = fragment.getBinding().freehandView.getWidth();
        int height = fragment.getBinding().freehandView.getHeight();

        ScaledBitmapTarget target = new ScaledBitmapTarget(width, height, fragment);
        Uri uri = fragment.getSharedViewModel().getImageUri();
        Glide.with(fragment).asBitmap().load(uri).into(target);
    }

    /**
     * Each of the three shape handlers sets the selector type on freehandView and makes its own
     * flag the only true one of the four. None of them touches the loading flag.
     */
    private static final void onCircleSelected(EditorFragmentPurple fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().freehandView.setSelectorType(ShapeType.Circle);
        fragment.getEditorViewModel().getRemoveBgSelected().setValue(false);
        fragment.getEditorViewModel().getCircleSelected().setValue(true);
        fragment.getEditorViewModel().getFreehandSelected().setValue(false);
        fragment.getEditorViewModel().getSquareSelected().setValue(false);
    }

    private static final void onFreehandSelected(EditorFragmentPurple fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().freehandView.setSelectorType(ShapeType.Freehand);
        fragment.getEditorViewModel().getRemoveBgSelected().setValue(false);
        fragment.getEditorViewModel().getCircleSelected().setValue(false);
        fragment.getEditorViewModel().getFreehandSelected().setValue(true);
        fragment.getEditorViewModel().getSquareSelected().setValue(false);
    }

    private static final void onSquareSelected(EditorFragmentPurple fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().freehandView.setSelectorType(ShapeType.Square);
        fragment.getEditorViewModel().getRemoveBgSelected().setValue(false);
        fragment.getEditorViewModel().getCircleSelected().setValue(false);
        fragment.getEditorViewModel().getFreehandSelected().setValue(false);
        fragment.getEditorViewModel().getSquareSelected().setValue(true);
    }

    /**
     * Loads the full bitmap into a Ref.ObjectRef so that applySelection can replace the held
     * bitmap. A null bitmap leaves the view without an image and without a draw listener. Any
     * exception is only logged.
     */
    private final void loadImage(Uri uri) {
        try {
            Ref.ObjectRef itemBitmap = new Ref.ObjectRef();
            itemBitmap.element = BitmapUtils.loadBitmap(requireContext().getContentResolver(), uri);

            if (itemBitmap.element != null) {
                getBinding().freehandView.setImage(ImageSource.bitmap((Bitmap)itemBitmap.element));
                // Every finished drawing gets the same holder, and applySelection overwrites
                // holder.element with its cropped copy, so a later drawing is applied to the
                // bitmap left by the previous crop rather than the original.
                getBinding().freehandView.setOnDrawFinishedListener((path -> { applySelection(itemBitmap, this, path); }));
                // Freehand is the tool in effect right after an image loads.
                getBinding().freehandView.setSelectorType(ShapeType.Freehand);
            }
        } catch (Exception e) {
            Log.e("BgRemoverEditor", "getBitmapFromContentUri failed.", e);
        }
    }

    /**
     * Crops the held bitmap to the path's bounds and shifts the path to match. It then masks the
     * bitmap with the path and navigates to the result screen. Any exception shows a generic toast
     * instead.
     */
    private static final void applySelection(Ref.ObjectRef<Bitmap> itemBitmap, EditorFragmentPurple fragment, Path freehandSelectionPath) {
        Intrinsics.checkNotNullParameter(itemBitmap, "$itemBitmap");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            if (!freehandSelectionPath.isEmpty()) {
                // Crop the bitmap to the selection bounds and move the path into the cropped coordinates.
                RectF boundsF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
                freehandSelectionPath.computeBounds(boundsF, true);
                // Bounds are clamped to the bitmap. Example: for a 1000x800 bitmap and bounds
                // (-20, 50, 1100, 300), the offset is (0, 50) and the crop is 1000x250. A
                // selection lying wholly outside gives a size of zero or less, createBitmap
                // throws, and the catch below shows the toast.
                int offsetX = Math.max((int)boundsF.left, 0);
                int offsetY = RangesKt.coerceAtLeast((int)boundsF.top, 0);

                int right = (int)boundsF.right;
                Intrinsics.checkNotNull(itemBitmap.element);
                int newWidth = RangesKt.coerceAtMost(right, ((Bitmap)itemBitmap.element).getWidth()) - offsetX;

                int bottom = (int)boundsF.bottom;
                Intrinsics.checkNotNull(itemBitmap.element);
                Bitmap cropped = Bitmap.createBitmap((Bitmap)itemBitmap.element, offsetX, offsetY, newWidth, RangesKt.coerceAtMost(bottom, ((Bitmap)itemBitmap.element).getHeight()) - offsetY);
                // Canvas needs a mutable bitmap, and createBitmap may return an immutable one,
                // hence the mutable ARGB_8888 copy.
                itemBitmap.element = cropped.isMutable() ? cropped : cropped.copy(Bitmap.Config.ARGB_8888, true);

                Matrix matrix = new Matrix();
                // Moves the path into cropped coordinates. With the example above, the point (100,
                // 60) becomes (100, 10).
                matrix.postTranslate((float)(-offsetX), (float)(-offsetY));
                freehandSelectionPath.transform(matrix);

                Paint canvasPaint = new Paint();
                Intrinsics.checkNotNull(itemBitmap.element);
                Canvas canvas = new Canvas((Bitmap)itemBitmap.element);
                canvasPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                Intrinsics.checkNotNull(itemBitmap.element);
                canvas.drawBitmap((Bitmap)itemBitmap.element, 0.0f, 0.0f, canvasPaint);
            }

            // Also reached with an empty path: the crop is skipped, and the uncropped bitmap is
            // masked with the empty path.
            if (itemBitmap.element != null) {
                Intrinsics.checkNotNull(itemBitmap.element);
                Bitmap result = PathMaskUtils.applyPathMask((Bitmap)itemBitmap.element, freehandSelectionPath, 512);
                // Stops before findNavController when AdUtils reports the fragment as gone, so no
                // navigation happens from a fragment that is no longer shown.
                if (AdUtils.isFragmentGone(fragment)) {
                    return;
                }

                NavController navController = FragmentKt.findNavController(fragment);
                int currentId = ViewIds.navEditorFragmentPurple;
                int actionId = ViewIds.action_navEditorFragmentPurple_to_navResultFragmentPurple;
                Bundle args = new Bundle();
                args.putParcelable("resultBitmap", result);
                NavigationHelper.navigate(navController, currentId, actionId, args);
            }
        } catch (Exception e) {
            // requireContext() throws if the fragment is already detached when the failure is
            // handled.
            e.printStackTrace();
            Toast.makeText(fragment.requireContext(), fragment.getString(Strings.br_general_exception), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = EditorPurpleBinding.inflate(inflater, container, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The processor is still null if remove-background was never clicked.
        if (this.processor != null) {
            processor.close();
        }
        // After this, getBinding() throws until the next onCreateView.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, resetting processing to false and marking the shared state as
        // resumed.
        BackgroundViewModel sharedViewModel = this.getSharedViewModel();
        sharedViewModel.setProcessing(false);
        sharedViewModel.setResumed(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Setting the view lifecycle owner lets the LiveData flags bound in the layout update
        // while the view is alive.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setViewModel(getEditorViewModel());

        // Button-to-handler mapping: boldTv goes to remove-background, cancelTv to circle, doneTv
        // to freehand, and italicTv to square.
        getBinding().boldTv.setOnClickListener((view2 -> onRemoveBackgroundClick(this, view2)));
        getBinding().cancelTv.setOnClickListener((view2 -> onCircleSelected(this, view2)));
        getBinding().doneTv.setOnClickListener((view2 -> onFreehandSelected(this, view2)));
        getBinding().italicTv.setOnClickListener((view2 -> onSquareSelected(this, view2)));

        // Without a URI no image is loaded and no draw listener is set, but the buttons are still
        // wired.
        Uri uri = getSharedViewModel().getImageUri();
        if (uri != null) {
            loadImage(uri);
        }
    }
}
