/*
 * Shows the device's media in a swipeable pager that opens at the item named in the navigation
 * arguments, with back, share and delete actions for the page on screen. Arguments are read lazily
 * through NavArgsLazy and ArgumentsSupplier, so the fragment must have its arguments by the time
 * the posted selection runs. A page-change listener keeps currentPosition in step with the pager,
 * and both share and delete act on that position through the adapter. The adapter's callback can
 * navigate back and deletes a Uri through the content resolver.
 */
package com.talvovo.android.cameraapp.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.List;

import app.ui.adapters.MediaPagerAdapter;

import app.databinding2.VideoPreviewBinding;

import app.navigation2.PreviewFragmentDirections;
import app.navigation2.VideoPreviewFragmentArgs;

import qb.PageChangeBinder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ads2.ShareUtils;

public final class VideoPreviewFragment extends BaseFragment<VideoPreviewBinding> {

    private final Lazy binding;
    private final NavArgsLazy navArgs;

    public VideoPreviewFragment() {
        super(R.layout.fragment_video_preview);
        binding = LazyKt.lazy(() -> VideoPreviewBinding.inflate(getLayoutInflater()));
        // Parsing is deferred until the first getValue, so arguments set after construction are
        // still seen.
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(VideoPreviewFragmentArgs.class), new ArgumentsSupplier(this));
    }

    @Override
    public VideoPreviewBinding getViewBinding() {
        return (VideoPreviewBinding) binding.getValue();
    }

    private VideoPreviewFragmentArgs getNavArgs() {
        return (VideoPreviewFragmentArgs) navArgs.getValue();
    }

    private MediaPagerAdapter mediaPagerAdapter;
    /**
     * Index of the page on screen. It starts at 0 and changes only through the page-change
     * listener.
     */
    private int currentPosition;

    @Override
    public void onBackPressedAction() {
        // Back puts the gallery in place of this preview (the gallery that opened it made way for it).
        FragmentKt.findNavController(this).navigate(
                PreviewFragmentDirections.actionPreviewFragmentToGalleryFragment()
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The media is copied into a mutable list; the adapter receives this same object, and the
        // index lookup below searches it.
        List mediaList = CollectionsKt.toMutableList((Collection) BaseFragment.getMediaDefault(this, false, 1, null));
        mediaPagerAdapter = new MediaPagerAdapter(
                this,
                mediaList,
                (navigateBack, uri) -> {
                    // Navigation happens before the delete, and the delete runs even after
                    // navigating. Any exception from the content resolver is logged and not
                    // rethrown.
                    if ((Boolean) navigateBack) {
                        onBackPressedAction();
                    }
                    try {
                        requireContext()
                                .getApplicationContext()
                                .getContentResolver()
                                .delete((Uri) uri, null, null);
                    } catch (Exception exception) {
                        Log.e("CameraApp_TAG", "Error deleting uri from contentResolver", exception);
                    }
                    return Unit.INSTANCE;
                }
        );
        if (hasAllPermissions()) {
            ViewPager2 viewPager = getViewBinding().pagerPhotos;
            viewPager.setAdapter(mediaPagerAdapter);
            PageChangeBinder.bindPageChange(viewPager, position -> {
                currentPosition = ((Number) position).intValue();
                return Unit.INSTANCE;
            });
            // Selection is posted so it runs after the adapter is attached. If the item is, say,
            // third in the list, indexOf gives 2 and page 2 is shown. A missing item, or no item
            // at all, leaves the pager on page 0.
            viewPager.post(() -> {
                Media mediaItem = getNavArgs().getMediaItem();
                int selectedUriIndex = 0;
                if (mediaItem != null) {
                    int indexOf = mediaList.indexOf(mediaItem);
                    if (indexOf >= 0) {
                        selectedUriIndex = indexOf;
                    }
                }
                viewPager.setCurrentItem(selectedUriIndex);
            });
        }
        getViewBinding().btnBack.setOnClickListener(view1 -> this.onBackPressedAction());
        getViewBinding().btnShare.setOnClickListener(view1 -> this.shareCurrentMedia());
        getViewBinding().btnDelete.setOnClickListener(view1 -> deleteCurrentMedia());
    }

    private void shareCurrentMedia() {
        // The adapter is asked for the item at currentPosition, and that item's Uri is shared.
        mediaPagerAdapter.withItem(currentPosition, item -> {
            ShareUtils.shareUri(getContext(), ((Media) item).getUri());
            return Unit.INSTANCE;
        });
    }

    private void deleteCurrentMedia() {
        // Removes the page at currentPosition, as last reported by the page-change listener.
        mediaPagerAdapter.removeItem(currentPosition);
    }

}
