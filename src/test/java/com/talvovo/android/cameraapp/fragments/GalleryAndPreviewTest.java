/*
 * Tests the gallery and preview screens without the app's activity or nav host. setUp installs
 * GalleryProvider as the media source and builds a bare AppCompatActivity. show() adds a fragment
 * straight into the content view and attaches a RecordingNavigator-backed NavController to its
 * view, so where a tap navigates is read from navController and the next fragment is never
 * created. Each test adds its media rows before showing a fragment, and layout() must run before
 * list or pager children are read.
 */
package com.talvovo.android.cameraapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.extensions.AppContextHolder;
import notification.TestRemoteConfig;
import testing.GalleryProvider;

/**
 * The gallery of the app's own DCIM folder (newest first, a tap opens the preview) and the video
 * preview pager (share, delete, back to the gallery when none is left).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryAndPreviewTest {
    /**
     * Relative path of the app's own folder; only rows directly in it are listed, not those in
     * other folders or its sub-folders.
     */
    private static final String OWN = "DCIM/CameraApp/";
    private Application app;
    private AppCompatActivity activity;
    private NavController navController;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        // An empty map, so no remote flags are set for these screens.
        TestRemoteConfig.ready(java.util.Map.of());
        GalleryProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The NoActionBar theme is set before setup so the activity inflates with it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        activity = controller.setup().get();
    }

    private <T extends Fragment> T show(T fragment, int destination) {
        // The controller starts at the fragment's own destination, so the actions the fragment
        // uses resolve in the app's graph.
        return show(fragment, RecordingNavigator.controllerAt(activity, destination));
    }

    private <T extends Fragment> T show(T fragment, NavController controller) {
        navController = controller;
        // The controller is attached as soon as the view lifecycle owner appears, before any tap,
        // so navigation lookups from the fragment's views find it and do not need a nav host.
        fragment.getViewLifecycleOwnerLiveData().observeForever(owner -> {
            if (owner != null) {
                Navigation.setViewNavController(fragment.requireView(), navController);
            }
        });
        // commitNow creates the view at once, and the idle then runs work the fragment posted
        // while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void layout(View view) {
        // An exact 1080 by 1920 pass lays out RecyclerView and ViewPager2 so their item views
        // exist; without it getChildAt returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryListsTheAppsMediaNewestFirstAndATapOpensThePhotoPreview() {
        // Four rows, but only the two directly in OWN are listed. The last argument orders them:
        // the photo at 1_700_000_300 comes before the video at 1_700_000_100.
        Uri oldVideo = GalleryProvider.add(true, 5, OWN, 1_700_000_100L);
        Uri newPhoto = GalleryProvider.add(false, 6, OWN, 1_700_000_300L);
        GalleryProvider.add(false, 7, "DCIM/Screenshots/", 1_700_000_400L);
        GalleryProvider.add(false, 8, OWN + "sub/", 1_700_000_500L);
        GalleryFragment gallery = show(new GalleryFragment(), R.id.galleryFragment);
        RecyclerView grid = gallery.requireView().findViewById(R.id.rv_media_thumbs);
        layout(gallery.requireView());

        assertEquals(2, grid.getAdapter().getItemCount());
        // Newest first: the photo at position 0 has no play icon, and the older video at position
        // 1 has one.
        View first = grid.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_play).getVisibility());

        first.findViewById(R.id.iv_thumb).performClick();

        assertEquals(R.id.photoPreviewFragment, navController.getCurrentDestination().getId());
        // The tapped photo's uri reaches the photo preview as the capturePhotoUri argument.
        assertEquals(newPhoto, navController.getCurrentBackStackEntry().getArguments().getParcelable("capturePhotoUri"));
    }

    @Test
    public void galleryTapOnAVideoOpensTheVideoPreview() {
        Uri video = GalleryProvider.add(true, 5, OWN, 1_700_000_100L);
        GalleryFragment gallery = show(new GalleryFragment(), R.id.galleryFragment);
        RecyclerView grid = gallery.requireView().findViewById(R.id.rv_media_thumbs);
        layout(gallery.requireView());

        grid.getChildAt(0).findViewById(R.id.iv_thumb).performClick();

        assertEquals(R.id.videoPreviewFragment, navController.getCurrentDestination().getId());
        // A tapped video goes to the video preview instead, as a Media item under mediaItem
        // carrying its uri and video flag.
        Media media = navController.getCurrentBackStackEntry().getArguments().getParcelable("mediaItem");
        assertEquals(video, media.getUri());
        assertTrue(media.isVideo());
    }

    private VideoPreviewFragment preview(Media opened) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("mediaItem", opened);
        fragment.setArguments(args);
        // The controller starts at the video preview; the layout afterwards makes the pager's
        // pages exist.
        show(fragment, R.id.videoPreviewFragment);
        layout(fragment.requireView());
        return fragment;
    }

    @Test
    public void videoPreviewOpensOnTheTappedVideoAndSharesIt() {
        Uri older = GalleryProvider.add(true, 5, OWN, 1_700_000_100L);
        Uri newer = GalleryProvider.add(true, 9, OWN, 1_700_000_200L);
        VideoPreviewFragment fragment = preview(new Media(older, true, 1_700_000_100L));
        ViewPager2 pager = fragment.requireView().findViewById(R.id.pagerPhotos);

        // Both videos are in the pager, newest first, so the older one opened here is at index 1
        // and the pager starts on it.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        fragment.requireView().findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser, and the inner intent's stream is the uri of the
        // page shown.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(older, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backFromAVideoGoesToTheGalleryAndOnToTheCamera() {
        Uri video = GalleryProvider.add(true, 5, OWN, 1_700_000_100L);
        // Builds the back stack camera, gallery, video preview on one controller and shows the
        // preview on it, so back taps can be checked against that stack.
        NavController camera = RecordingNavigator.controllerAt(activity, R.id.cameraFragment);
        camera.navigate(R.id.galleryFragment);
        Bundle args = new Bundle();
        args.putParcelable("mediaItem", new Media(video, true, 1_700_000_100L));
        camera.navigate(R.id.action_galleryFragment_to_videoPreviewFragment, args);
        VideoPreviewFragment preview = new VideoPreviewFragment();
        preview.setArguments(args);
        show(preview, camera);

        preview.requireView().findViewById(R.id.btnBack).performClick();
        // Back from the preview pops to the gallery, with the camera still below it.
        assertEquals(R.id.galleryFragment, camera.getCurrentDestination().getId());
        assertEquals(R.id.cameraFragment, camera.getPreviousBackStackEntry().getDestination().getId());

        // A fresh gallery fragment on the same controller; its back pops to the camera.
        show(new GalleryFragment(), camera).requireView().findViewById(R.id.btnBack).performClick();
        assertEquals(R.id.cameraFragment, camera.getCurrentDestination().getId());

        // A photo just taken: its back shows the gallery, and the gallery's back the camera again.
        Bundle photo = new Bundle();
        photo.putParcelable("capturePhotoUri", Uri.parse("content://media/external/images/media/6"));
        camera.navigate(R.id.action_cameraFragment_to_photoPreviewFragment, photo);
        PhotoPreviewFragment photoPreview = new PhotoPreviewFragment();
        photoPreview.setArguments(photo);
        show(photoPreview, camera).requireView().findViewById(R.id.iv_back).performClick();
        assertEquals(R.id.galleryFragment, camera.getCurrentDestination().getId());
        assertEquals(R.id.cameraFragment, camera.getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void deletingTheLastVideoGoesBackToTheGallery() {
        Uri older = GalleryProvider.add(true, 5, OWN, 1_700_000_100L);
        Uri newer = GalleryProvider.add(true, 9, OWN, 1_700_000_200L);
        // Two videos, opened on the newer one; each delete removes the current item through
        // GalleryProvider, which records the deleted uris in order.
        VideoPreviewFragment fragment = preview(new Media(newer, true, 1_700_000_200L));
        View delete = fragment.requireView().findViewById(R.id.btnDelete);

        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(newer), GalleryProvider.deleted);
        // One video is left, so the preview stays open.
        assertEquals(R.id.videoPreviewFragment, navController.getCurrentDestination().getId());

        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(newer, older), GalleryProvider.deleted);
        // With none left the preview navigates to the gallery, and the provider holds no rows.
        assertEquals(R.id.galleryFragment, navController.getCurrentDestination().getId());
        assertFalse(GalleryProvider.rows.iterator().hasNext());
    }
}
