/*
 * Exercises ImagePicker the way a calling feature uses it. A builder on a caller activity starts
 * ImagePickerActivity, and the test builds that activity from the captured intent, waits for the
 * media grid to load and taps items. Every Uri handed back is appended to picked by the callback
 * from collect, so the assertions check both what came back and in what order. setUp seeds
 * GalleryProvider with three photos and two videos, each backed by a small PNG. The helpers grant
 * permissions, idle the looper and wait on background loads, and the last test runs the aging
 * feature to check delivery to a stopped caller.
 */
package org.greenrobot.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.android.cameraapp.MyApplication;

import org.greenrobot.aging.AgingActivity;
import org.greenrobot.aging.AgingModule;
import org.greenrobot.aging.fragment.ModelSelectFragment;
import org.greenrobot.aging.model.AgingModel;
import org.greenrobot.imagepicker.builder.ImagePicker;
import org.greenrobot.imagepicker.partialaccess.PartialAccessManageBottomSheet;
import org.greenrobot.imagepicker.zoom.ImageZoomActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import imagepicker.R;
import kotlin.Unit;
import testing.BackgroundWork;
import testing.GalleryProvider;
import viewmodel.OnboardingViewModel;

/** A feature asks ImagePicker for a photo or video and gets the chosen Uri back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time; it is filled
     * only through the collect callback.
     */
    private final List<Uri> picked = new ArrayList<>();
    /**
     * The activity whose shadow records the picker start; the aging test replaces it so that
     * openPicker reads that activity's started intent.
     */
    private Activity caller;

    @Before
    public void setUp() throws IOException {
        // Three photos in two folders and two videos, newest first.
        GalleryProvider.install();
        for (int i = 0; i < 3; i++) {
            // Photos get ids 13, 12 and 11 with dates falling by one, so id 13 is the newest. The
            // first sits under Screenshots and the other two under Camera, which gives two
            // folders.
            GalleryProvider.add(false, 13 - i, i == 0 ? "Pictures/Screenshots/" : "DCIM/Camera/", 1_700_000_000L - i);
        }
        // Videos 22 and 21 take the top two dates, with 22 the newer.
        GalleryProvider.add(true, 22, "DCIM/Camera/", 1_700_000_000L);
        GalleryProvider.add(true, 21, "DCIM/Camera/", 1_699_999_999L);
        // Every row's file gets real PNG bytes so thumbnails and decoders have an image to read.
        for (GalleryProvider.Row row : GalleryProvider.rows) {
            try (OutputStream out = new FileOutputStream(row.file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returned as a Kotlin Function1 because the picker's start methods take a Kotlin lambda,
     * which must return Unit.INSTANCE.
     */
    private kotlin.jvm.functions.Function1<Uri, Unit> collect() {
        return uri -> {
            picked.add(uri);
            return Unit.INSTANCE;
        };
    }

    /** The picker screen the call started, as the system would start it. */
    private ImagePickerActivity openPicker() {
        // Reads the intent the caller started, checks that it targets the picker, and builds the
        // picker from it, running its lifecycle up to resume.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Media loads off the main thread, so this polls until the adapter holds exactly count items.
     * It then idles the looper so view holders are bound before the caller looks them up.
     */
    private static RecyclerView loadedGrid(ImagePickerActivity picker, int count) throws InterruptedException {
        RecyclerView grid = picker.findViewById(R.id.rvMedia);
        BackgroundWork.await(() -> grid.getAdapter().getItemCount() == count);
        settle();
        return grid;
    }

    private static void grant(String... permissions) {
        // Grants on the application shadow, which is what the picker's permission checks consult.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void picksOneImageFromAGalleryOfSeveral() throws Exception {
        // Without galleryOnly the grid adds a camera tile, which is why four items are expected
        // for three photos.
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        ImagePicker.with(caller).prepare().start(collect());
        ImagePickerActivity picker = openPicker();

        // The camera tile comes first, then the three photos, newest first.
        RecyclerView grid = loadedGrid(picker, 4);
        // Position 2 is the second photo after the tile, index 1 and id 12; a single pick returns
        // at once and finishes the picker.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertEquals(List.of(imageUri(1)), picked);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void onlyVideoListsAndReturnsVideos() throws Exception {
        grant(Manifest.permission.READ_MEDIA_VIDEO);
        // selectionHint sets the title text asserted below.
        ImagePicker.with(caller).onlyVideo().crop(false).selectionHint(R.string.mn_ip_video).start(collect());
        ImagePickerActivity picker = openPicker();

        // No camera tile for videos; the two videos only.
        RecyclerView grid = loadedGrid(picker, 2);
        assertEquals(picker.getString(R.string.mn_ip_video), ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Position 0 is the newest video, id 22.
        Uri newest = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 22);
        assertEquals(List.of(newest), picked);
    }

    @Test
    public void refusedMediaPermissionShowsTheMessageAndReturnsNothing() {
        // No permission is granted, so opening the picker makes it request media access.
        ImagePicker.with(caller).galleryOnly().start(collect());
        ImagePickerActivity picker = openPicker();

        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertTrue(List.of(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // Answers every requested permission with denied, whatever the set contains, by filling an
        // array of the same length.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivered straight to the picker, as the system would after the dialog closes.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        settle();

        assertEquals(picker.getString(R.string.mn_ip_must_give_access_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertTrue(picked.isEmpty());
    }

    @Test
    public void cameraReturnsTheNewPhotosUri() throws Exception {
        grant(Manifest.permission.CAMERA);
        // startCamera skips the grid; the picker itself starts the capture intent.
        ImagePicker.Companion.builder(caller).startCamera(collect());
        ImagePickerActivity picker = openPicker();

        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the picker's own FileProvider authority, the package name plus
        // .provider.
        assertEquals(picker.getPackageName() + ".provider", output.getAuthority());
        // The camera app writes the photo into the shared cache file behind the Uri.
        File photo = new File(new File(picker.getCacheDir(), "mn_ip_camera"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // RESULT_OK arrives with no data intent, so the picker has to take the photo from the Uri
        // it supplied.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        settle();

        // The callback receives that same output Uri.
        assertEquals(List.of(output), picked);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void multiSelectReturnsTheChosenUrisInTheirOrder() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        ImagePicker.with(caller).galleryOnly().multiSelect(true).start(collect());
        ImagePickerActivity picker = openPicker();
        RecyclerView grid = loadedGrid(picker, 3);

        // Done with nothing chosen only asks for a choice.
        picker.findViewById(R.id.tvDone).performClick();
        // The picker stays open and only a toast is shown.
        assertEquals(picker.getString(R.string.mn_ip_min_count), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Picks id 11 first and then id 13; the result follows tap order, not grid order.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        RecyclerView strip = picker.findViewById(R.id.rvSelected);
        assertEquals(2, strip.getAdapter().getItemCount());
        // Selection numbers follow tap order, so the first item tapped shows 1.
        assertEquals("1", ((TextView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selectionNumber)).getText().toString());
        picker.findViewById(R.id.tvDone).performClick();

        assertEquals(List.of(imageUri(2), imageUri(0)), picked);
        assertTrue(picker.isFinishing());
    }

    /** Waits for Glide to put a picture in every thumbnail on screen; fails if one stays empty. */
    private static void awaitThumbnails(RecyclerView grid) throws InterruptedException {
        // Polls until every laid-out child's thumbnail has a drawable; only attached children are
        // checked, not every adapter item.
        BackgroundWork.await(() -> {
            for (int c = 0; c < grid.getChildCount(); c++) {
                if (((ImageView) grid.getChildAt(c).findViewById(R.id.thumbnail)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void thumbnailsStayWhenTheSelectionChanges() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        ImagePicker.with(caller).galleryOnly().multiSelect(true).start(collect());
        ImagePickerActivity picker = openPicker();
        RecyclerView grid = loadedGrid(picker, 3);
        // Thumbnails must be loaded first, or the check after the taps could not tell an image
        // lost on rebind from one never loaded.
        awaitThumbnails(grid);

        // Each tap rebinds items to show the selection; the second wait fails if rebinding clears
        // a thumbnail.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();

        awaitThumbnails(grid);
    }

    @Test
    public void zoomCornerOpensTheImageFullScreen() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        ImagePicker.with(caller).galleryOnly().start(collect());
        ImagePickerActivity picker = openPicker();
        RecyclerView grid = loadedGrid(picker, 3);

        // The tap lands on the container inside the item, which opens the zoom screen instead of
        // picking.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();

        Intent zoom = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        ImageZoomActivity zoomScreen = Robolectric.buildActivity(ImageZoomActivity.class, zoom).setup().get();
        // The zoom view's transition name is the image Uri, so the shared-element transition
        // matches the tapped item.
        assertEquals(imageUri(0).toString(), zoomScreen.findViewById(R.id.imageView).getTransitionName());
        // Zooming returns nothing to the caller.
        assertTrue(picked.isEmpty());
    }

    @Test
    public void partialAccessShowsTheNoticeAndTheManageSheet() throws Exception {
        // Only user-selected access is granted, which is the partial-access state.
        grant(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        ImagePicker.with(caller).galleryOnly().start(collect());
        ImagePickerActivity picker = openPicker();
        loadedGrid(picker, 3);

        assertEquals(View.VISIBLE, picker.findViewById(R.id.partialAccess).getVisibility());
        // The notice formats the media type word into its text, image for this picker.
        assertEquals(picker.getString(R.string.mn_ip_partial_access_notice_fmt, picker.getString(R.string.mn_ip_image)),
                ((TextView) picker.findViewById(R.id.tvPartialAccessNotice)).getText().toString());
        picker.findViewById(R.id.tvPartialAccessManage).performClick();
        settle();

        PartialAccessManageBottomSheet sheet = (PartialAccessManageBottomSheet)
                picker.getSupportFragmentManager().findFragmentByTag("PartialAccessManageBottomSheet");
        sheet.requireView().findViewById(R.id.tvSelectMore).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        // Select more asks again for full image access together with the user-selected permission,
        // in this order.
        assertEquals(List.of(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED),
                List.of(request.requestedPermissions));
    }

    @Test
    @Config(application = MyApplication.class)
    public void aCallerStoppedBehindThePickerGetsThePhotoOnceStartedAgain() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // The aging feature is opened from the bare caller, and its activity is built from the
        // intent that was started.
        AgingModule.Companion.openAgingActivity(caller, null);
        ActivityController<AgingActivity> aging =
                Robolectric.buildActivity(AgingActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        NavHostFragment host = (NavHostFragment) aging.get().getSupportFragmentManager()
                .findFragmentById(resources.R.id.nav_host_fragment_content_aging);
        // Goes straight to model selection; a model is then set on the activity-scoped onboarding
        // view model before the source is chosen.
        host.getNavController().navigate(resources.R.id.modelSelectFragment);
        settle();
        OnboardingViewModel onboarding = new ViewModelProvider(aging.get()).get(OnboardingViewModel.class);
        onboarding.setModel(new AgingModel("old_male", "https://models.invalid/old.bin", "https://models.invalid/old.png"));
        ((ModelSelectFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).onSourceSelected(false);

        List<Integer> shown = new ArrayList<>();
        // Adding the listener reports the current destination once, so a single entry later means
        // no navigation happened while the activity was stopped.
        host.getNavController().addOnDestinationChangedListener((nav, destination, args) -> shown.add(destination.getId()));

        // The picker covers the aging screen, which Android pauses and stops.
        caller = aging.get();
        // Pause before the picker is built and stop after it, the order Android uses when a new
        // activity covers the old one.
        aging.pause();
        ImagePickerActivity picker = openPicker();
        aging.stop();
        // The pick happens while the aging activity is stopped.
        loadedGrid(picker, 3).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of(resources.R.id.modelSelectFragment), shown);

        // Processing gets the photo (and, with no effect server here, ends in its error message).
        aging.restart().resume();
        assertEquals(resources.R.id.processFragment, (int) shown.get(1));
        assertEquals(imageUri(1), onboarding.getUri());
    }

    private static Uri imageUri(int index) {
        // Photo ids count down from 13, so index 0 is the newest photo.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 13 - index);
    }
}
