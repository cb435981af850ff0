/*
 * Drives the main editing screen from a VideoBgViewModel held in the host activity's store.
 * onViewCreated reads the selection state once. With a background chosen, it hides the background
 * card, shows the process button and loads both thumbnails; with only a video chosen, it shows the
 * card and loads just the video thumbnail. The audio name follows the view model's audio LiveData
 * while the view lives. Clicks on the card, the background thumbnail and the audio name are handed
 * to the activity's showInterstitialThen as navigation callbacks, while the process button posts
 * its navigation to the main thread directly.
 */
package org.greenrobot.videobgchanger.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;

import app.media.VideoWorkspace;
import app.nav.DimenRes;
import app.nav.StringRes;
import app.nav.VideoBgViewModel;
import app.ui.databinding.FragmentHomeBinding;

import ads2.ThreadUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import org.greenrobot.videobgchanger.VideoBgChangerActivity;
import org.greenrobot.videobgchanger.media.Audio;
import org.greenrobot.videobgchanger.media.Media;

import processing.ProcessingHelper;

public final class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    /**
     * Created lazily from the activity's store, the activity's default extras and the activity's
     * factory. Any fragment of the same activity that asks for VideoBgViewModel this way receives
     * the same instance.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(VideoBgViewModel.class), new ActivityViewModelStoreProvider(this),
            new ViewModelExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    /**
     * Gives the local VideoThumbTarget and AudioNameUpdater classes access to the private binding.
     */
    public static final FragmentHomeBinding getBindingOf(HomeFragment fragment) {
        return fragment.getBinding();
    }

    private final float calculateCornerRadius(Bitmap bitmap, ImageView imageView) {
        // Takes the larger of the height and width ratios between bitmap and view, then multiplies
        // the dimension resource radius by it. For example, a 1080x1920 bitmap in a 270x480 view
        // gives a ratio of 4 both ways, so an 8 px radius becomes 32 px. A view side of 0, as
        // before layout, makes the ratio infinite.
        float scaleX = RangesKt.coerceAtLeast(((float) bitmap.getHeight() / imageView.getHeight()), ((float) bitmap.getWidth() / imageView.getWidth()));
        return getResources().getDimension(DimenRes.mn_vbc_video_thumb_corner_radius) * scaleX;
    }

    public static final float calculateCornerRadiusOf(HomeFragment fragment, Bitmap bitmap, ImageView view) {
        return fragment.calculateCornerRadius(bitmap, view);
    }

    private final VideoBgViewModel getViewModel() {
        return (VideoBgViewModel) this.viewModel.getValue();
    }

    private final FragmentHomeBinding getBinding() {
        FragmentHomeBinding value = this.binding;
        Intrinsics.checkNotNull(value);
        return value;
    }

    private final void loadBackgroundThumb() {
        // When no background media has been chosen yet, nothing is loaded and the view keeps its
        // current image.
        Media currentBackground = (Media) getViewModel().getMedia().getValue();
        if (currentBackground != null) {
            Glide.with(this).load(currentBackground.getThumbnailUri()).into(this.getBinding().ivBackgroundThumb);
        }
    }

    /**
     * Loads the workspace's input video file through Glide as a bitmap and shows it in
     * ivVideoThumb as a rounded drawable. Glide's memory cache is skipped on every request, and
     * disk caching is left to the automatic strategy.
     */
    private final void loadVideoThumb() {
        VideoWorkspace workspace = VideoWorkspace.INSTANCE;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        File videoFile = workspace.inputVideoFile(context);
        class VideoThumbTarget extends CustomTarget {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // Forwards the untyped CustomTarget callback to the Bitmap overload below. The
                // cast holds because the request was built with asBitmap.
                this.onResourceReady((Bitmap) resource, transition);
            }

            public void onResourceReady(Bitmap bitmap, Transition transition) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                Intrinsics.checkNotNullExpressionValue(roundedBitmapDrawable, "create(...)");
                ImageView thumbView = getBindingOf(HomeFragment.this).ivVideoThumb;
                Intrinsics.checkNotNullExpressionValue(thumbView, "ivVideoThumb");
                // The radius is computed from the bitmap and the current size of ivVideoThumb at
                // the moment the bitmap arrives.
                roundedBitmapDrawable.setCornerRadius(calculateCornerRadiusOf(HomeFragment.this, bitmap, thumbView));
                getBindingOf(HomeFragment.this).ivVideoThumb.setImageDrawable(roundedBitmapDrawable);
            }
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(this).asBitmap().load(videoFile).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(true)).into(new VideoThumbTarget());
    }

    private static final void navigateBack(HomeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.findNavController(this$0).navigateUp();
    }

    private static final void onSelectBackgroundCardClick(HomeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        // When the host is not a VideoBgChangerActivity, the click does nothing.
        VideoBgChangerActivity bgActivity = activity instanceof VideoBgChangerActivity ? (VideoBgChangerActivity) activity : null;
        if (bgActivity != null) {
            // Navigation is not run here; it is handed to showInterstitialThen as a callback that
            // navigates when invoked.
            bgActivity.showInterstitialThen(new OpenBackgroundSelectorFromCard(this$0));
        }

    }

    private static final void onSelectBackgroundButtonClick(HomeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        VideoBgChangerActivity bgActivity = activity instanceof VideoBgChangerActivity ? (VideoBgChangerActivity) activity : null;
        if (bgActivity != null) {
            bgActivity.showInterstitialThen(new OpenBackgroundSelectorFromButton(this$0));
        }

    }

    private static final void onAddSoundClick(HomeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        VideoBgChangerActivity bgActivity = activity instanceof VideoBgChangerActivity ? (VideoBgChangerActivity) activity : null;
        if (bgActivity != null) {
            bgActivity.showInterstitialThen(new OpenAddSoundAction(this$0));
        }

    }

    private static final void onProcessClick(HomeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Unlike the other three buttons, processing does not go through showInterstitialThen. Its
        // navigation is posted with ThreadUtil.runOnMainThread.
        ThreadUtil.runOnMainThread(new OpenProcessAction(this$0));
    }

    /**
     * Empty completion callback passed to ProcessingHelper.runWhenReady at the end of
     * onViewCreated.
     */
    private static final void onNoOp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentHomeBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that getBinding throws instead of touching a destroyed view.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().btnBack.setOnClickListener((v) -> HomeFragment.navigateBack(HomeFragment.this, v));
        // The state is read once and not observed, so a later state change has no effect here
        // until the view is created again.
        VideoBgViewModel.SelectionState state = (VideoBgViewModel.SelectionState) this.getViewModel().getState().getValue();
        // A null state, or any constant other than the two handled cases, leaves the layout's
        // default visibility and title untouched.
        if (state != null) {
            switch (state) {
                case BG_SELECTED:
                    this.getBinding().cardSelectBackground.setVisibility(View.INVISIBLE);
                    this.getBinding().btnProcess.setVisibility(View.VISIBLE);
                    this.getBinding().tvTitle.setText(StringRes.mn_vbc_txt_generate);
                    this.loadVideoThumb();
                    this.loadBackgroundThumb();
                    break;
                case VIDEO_SELECTED:
                    this.getBinding().cardSelectBackground.setVisibility(View.VISIBLE);
                    this.getBinding().btnProcess.setVisibility(View.INVISIBLE);
                    this.getBinding().tvTitle.setText(StringRes.mn_vbc_add_background);
                    // Unlike BG_SELECTED, this case leaves the background thumbnail unloaded.
                    this.loadVideoThumb();
            }
        }

        LiveData audioLiveData = this.getViewModel().getAudio();
        // Observing with the view lifecycle owner stops updates when the view is destroyed, before
        // binding is set to null.
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        final class AudioNameUpdater extends Lambda implements Function1 {
            AudioNameUpdater() {
                super(1);
            }

            public final void updateAudioName(Audio audio) {
                // A null audio value keeps whatever text tvAudioName already shows.
                if (audio != null) {
                    getBindingOf(HomeFragment.this).tvAudioName.setText(audio.getDisplayName());
                }
            }

            @Override
            public Object invoke(Object p1) {
                updateAudioName((Audio) p1);
                return Unit.INSTANCE;
            }
        }

        audioLiveData.observe(lifecycleOwner, new FunctionObserver(new AudioNameUpdater()));
        this.getBinding().cardSelectBackground.setOnClickListener((v) -> HomeFragment.onSelectBackgroundCardClick(HomeFragment.this, v));
        // The card and the background thumbnail both lead to the background selector, each through
        // its own callback class.
        this.getBinding().ivBackgroundThumb.setOnClickListener((v) -> HomeFragment.onSelectBackgroundButtonClick(HomeFragment.this, v));
        this.getBinding().tvAudioName.setOnClickListener((v) -> HomeFragment.onAddSoundClick(HomeFragment.this, v));
        this.getBinding().btnProcess.setOnClickListener((v) -> HomeFragment.onProcessClick(HomeFragment.this, v));
        ProcessingHelper processingHelper = ProcessingHelper.INSTANCE;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Only the runWhenReady call itself has an effect here; its completion callback does
        // nothing.
        ProcessingHelper.runWhenReady(context, false, false, () -> { onNoOp(); return Unit.INSTANCE; });
    }
}
