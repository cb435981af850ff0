/*
 * Shows the device's media as a grid of thumbnails and opens a preview for the item tapped: the
 * video preview for videos, the photo preview for anything else. Media is loaded and the grid
 * configured only when hasAllPermissions is true, while the back button is wired in either case.
 * The binding is created lazily from the fragment's layout inflater, and the thumbnail adapter is
 * built in the constructor, so both last as long as the fragment instance.
 */
package com.talvovo.android.cameraapp.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import java.util.List;

import app.ui.adapters.MediaThumbAdapter;

import app.databinding2.FragmentGalleryBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class GalleryFragment extends BaseFragment<FragmentGalleryBinding> {

    private final Lazy binding;
    private final MediaThumbAdapter adapter;

    public GalleryFragment() {
        super(R.layout.fragment_gallery);
        binding = LazyKt.lazy(() -> FragmentGalleryBinding.inflate(getLayoutInflater()));
        // The adapter's click callback is a Kotlin function that must return a value, so it
        // returns Unit after casting the item to Media.
        adapter = new MediaThumbAdapter(media -> {
            onMediaClicked((Media) media);
            return Unit.INSTANCE;
        });
    }

    @Override
    public FragmentGalleryBinding getViewBinding() {
        return (FragmentGalleryBinding) binding.getValue();
    }

    @Override
    public void onBackPressedAction() {
        FragmentKt.findNavController(this).navigateUp();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasAllPermissions()) {
            List mediaList = getMedia(true);
            // With no media the screen navigates up, and the rest of this block still runs on the
            // empty list.
            if (mediaList.isEmpty()) {
                onBackPressedAction();
            }
            RecyclerView mediaThumbsList = getViewBinding().mediaThumbsList;
            MediaThumbAdapter thumbAdapter = this.adapter;
            thumbAdapter.submitList(mediaList);

            mediaThumbsList.setAdapter(thumbAdapter);
            Configuration config = requireContext().getResources().getConfiguration();
            // The grid has three columns in portrait and five in any other orientation; in
            // landscape, for example, the GridLayoutManager gets a span of 5.
            int orientationSpan = config.orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5;
            mediaThumbsList.setLayoutManager(new GridLayoutManager(requireContext(), orientationSpan));
            mediaThumbsList.setHasFixedSize(true);
        }
        getViewBinding().backButton.setOnClickListener(view1 -> onBackPressedAction());
    }

    private void onMediaClicked(Media media) {
        // Videos pass the whole Media object as the navigation argument, while photos pass only
        // its Uri.
        if (media.isVideo()) {
            GalleryFragmentDirections.ActionGalleryFragmentToVideoPreviewFragment videoDirection =
                    GalleryFragmentDirections.actionGalleryFragmentToVideoPreviewFragment(media);
            FragmentKt.findNavController(this).navigate(videoDirection);
        } else {
            GalleryFragmentDirections.ActionGalleryFragmentToPhotoPreviewFragment photoDirection =
                    GalleryFragmentDirections.actionGalleryFragmentToPhotoPreviewFragment(media.getUri());
            FragmentKt.findNavController(this).navigate(photoDirection);
        }
    }
}
