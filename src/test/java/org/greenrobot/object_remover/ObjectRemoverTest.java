/*
 * Drives the object remover under Robolectric. An editor is opened on a generated PNG, touch
 * strokes are fed to its mask view, and Remove is pressed with and without a stored Firebase
 * token. Push data messages go through the messaging service, and zip archives are unpacked by the
 * download cache. The result screen is reached with hand-built navigation arguments. Helpers write
 * test images to the cache dir, open the activity with the image extra, find the shown navigation
 * fragment and its RemovalViewModel, and advance the main looper, while BackgroundWork waits for
 * or holds back work on background threads.
 */
package org.greenrobot.object_remover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.fcmcommon.CommonFirebaseMessagingService;
import org.greenrobot.object_remover.custom.MaskImageView;
import org.greenrobot.object_remover.ui.GalnoRioActivity;
import org.greenrobot.object_remover.ui.edit.EditFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ads2.RemoteConfigHelper;
import app.fcm.TokenStore;
import app.files.DownloadCache;
import app.removal.upload.RemovalViewModel;
import galnorio.R;
import navigation.NavigationHelper;
import testing.BackgroundWork;
import testing.GalleryProvider;

/** The object remover: mask, remove, the pushed result, the downloaded zip and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ObjectRemoverTest {
    /**
     * The Robolectric application for the running test; its cache dir holds the generated images
     * and the upload files checked after Remove.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Remote config is seeded before any screen reads it: the two object-remover flags off and
        // show_our_apps_on_preview on.
        Map<String, Object> config = new HashMap<>();
        config.put("object_remover_inters_enabled", false);
        config.put("object_remover_native_enabled", false);
        config.put("show_our_apps_on_preview", true);
        RemoteConfigHelper.init(app, config);
    }

    private static void settle() {
        // Runs main-looper tasks due within the next 50 ms, including ones posted with a short
        // delay; tasks delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private File image(String name, int color) throws IOException {
        // A 120 by 80 bitmap filled with one color, saved as PNG under the given name in the cache
        // dir; reusing a name overwrites the earlier file.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opened from the photo preview: the editor is the first screen. */
    private GalnoRioActivity openEditor(Uri photo) {
        // The photo travels in the extra_image_uri extra; setup() takes the activity through
        // create, start and resume before settle runs the posted work.
        Intent intent = new Intent(app, GalnoRioActivity.class).putExtra("extra_image_uri", photo);
        GalnoRioActivity activity = Robolectric.buildActivity(GalnoRioActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static Fragment currentFragment(GalnoRioActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerViewMA);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void stroke(View view, float y) {
        // One horizontal drag at height y, in the view's own pixels: down at x 20, 18 moves every
        // 10 px from 30 to 200 (each stamped x ms after the down), and up at 200 after 300 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 30; x <= 200; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 200, y, 0));
    }

    @Test
    public void brushStrokeIsInTheMask() throws Exception {
        GalnoRioActivity activity = openEditor(Uri.fromFile(image("photo.png", Color.BLUE)));
        MaskImageView mask = activity.findViewById(R.id.ivEditFrFilterImage);
        // Width above 220 puts the probe at width minus 5 past the stroke's end at 200, and height
        // above 150 keeps the probe at y 140 inside the view.
        assertTrue(mask.getWidth() > 220 && mask.getHeight() > 150);

        stroke(mask, 100);

        // The black-and-white mask is as wide as the view, not the 120 px image; on the stroke row
        // 100 x 110 is white, while 40 px below and near the right edge stay black.
        Bitmap bw = mask.getBWBitmap();
        assertEquals(mask.getWidth(), bw.getWidth());
        assertEquals(Color.WHITE, bw.getPixel(110, 100));
        assertEquals(Color.BLACK, bw.getPixel(110, 140));
        assertEquals(Color.BLACK, bw.getPixel(mask.getWidth() - 5, 100));
    }

    @Test
    public void removeWithTheServerUnreachableShowsTheError() throws Exception {
        // With a token stored, the removal passes the token check and gets as far as calling the
        // server.
        TokenStore.INSTANCE.saveToken(app, "test-fcm-token");
        GalnoRioActivity activity = openEditor(Uri.fromFile(image("photo.png", Color.BLUE)));
        View original = activity.findViewById(R.id.ivEditFrOriginalImage);
        // Waits for the background load to put a drawable in the original image view before
        // stroking.
        BackgroundWork.await(() -> ((android.widget.ImageView) original).getDrawable() != null);
        stroke(activity.findViewById(R.id.ivEditFrFilterImage), 100);

        activity.findViewById(R.id.tvEditFrButtonRemove).performClick();

        String error = activity.getString(R.string.orm_unknown_error);
        // Keeps running the main looper until the unknown-error toast is the latest one, failing
        // after about 500 rounds.
        BackgroundWork.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // Both images went out as JPEGs before the call.
        for (String name : new String[] {"orm_upload_org.jpg", "orm_upload_mask.jpg"}) {
            byte[] head = Files.readAllBytes(new File(app.getCacheDir(), name).toPath());
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals((byte) 0xFF, head[0]);
            assertEquals((byte) 0xD8, head[1]);
        }
        assertEquals(Boolean.FALSE, viewModel(activity).getLoading().getValue());
    }

    @Test
    public void removeWithoutAFirebaseTokenSaysSo() throws Exception {
        // No token is saved in this test, so Remove stops at the token check with its own toast.
        GalnoRioActivity activity = openEditor(Uri.fromFile(image("photo.png", Color.BLUE)));

        activity.findViewById(R.id.tvEditFrButtonRemove).performClick();

        BackgroundWork.await(() -> "Firebase token is missing.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RemovalViewModel viewModel(GalnoRioActivity activity) {
        // Fails first if the shown destination is not the editor; the view model is then fetched
        // with the EditFragment as its owner.
        Fragment edit = currentFragment(activity);
        assertTrue(edit instanceof EditFragment);
        return new ViewModelProvider(edit).get(RemovalViewModel.class);
    }

    private static RemoteMessage message(String app) {
        // A data-only message; app picks which app's handler takes it, and the other keys carry
        // the run's ids and the result archive url.
        Bundle data = new Bundle();
        data.putString("app", app);
        data.putString("result", "success");
        data.putString("output_id", "out-1");
        data.putString("input_id", "in-1");
        data.putString("mask_id", "mask-1");
        data.putString("download_url", "https://example.invalid/result.zip");
        data.putString("notification_sender", "com.talvovo.android.cameraapp");
        return new RemoteMessage(data);
    }

    @Test
    public void pushedRunMessageReachesTheRemovalViewModel() throws Exception {
        GalnoRioActivity activity = openEditor(Uri.fromFile(image("photo.png", Color.BLUE)));
        List<Boolean> loading = new ArrayList<>();
        // Logs every loading value; clear drops the value observeForever delivers at once when one
        // is already set.
        Observer<Boolean> observer = loading::add;
        viewModel(activity).getLoading().observeForever(observer);
        loading.clear();

        CommonFirebaseMessagingService service = Robolectric.setupService(CommonFirebaseMessagingService.class);
        service.onMessageReceived(message("other_app"));
        settle();
        assertTrue(loading.isEmpty());

        service.onMessageReceived(message("lamacleaner"));
        settle();
        // No removal of this screen is waiting for it, so the view model drops it and stops loading.
        assertEquals(List.of(false), loading);
    }

    @Test
    public void downloadedResultZipIsUnpacked() throws Exception {
        // The PNG bytes of a green image become the archive's only entry, so the unpacked file can
        // be compared byte for byte.
        byte[] png = Files.readAllBytes(image("result.png", Color.GREEN).toPath());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("result.png"));
            out.write(png);
            out.closeEntry();
        }
        File dir = DownloadCache.INSTANCE.getDownloadDir(app);

        Uri uri = DownloadCache.INSTANCE.extractZip(new ByteArrayInputStream(zip.toByteArray()), dir);

        File unpacked = new File(uri.getPath());
        assertTrue(unpacked.getName().endsWith("result.png"));
        assertArrayEquals(png, Files.readAllBytes(unpacked.toPath()));
        // The unpacked file must also come first in listDownloads.
        assertEquals(unpacked, DownloadCache.INSTANCE.listDownloads(app)[0]);

        // A result inside a folder of the archive is unpacked into that folder.
        zip.reset();
        // reset empties the buffer, so the second archive holds only the nested entry.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("res/result.png"));
            out.write(png);
            out.closeEntry();
        }
        uri = DownloadCache.INSTANCE.extractZip(new ByteArrayInputStream(zip.toByteArray()), dir);
        assertArrayEquals(png, Files.readAllBytes(new File(uri.getPath()).toPath()));
    }

    @Test(expected = SecurityException.class)
    public void zipEntryOutsideTheDownloadFolderIsRefused() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // An absolute name climbing two levels with .. would land above the download dir;
            // extractZip must throw SecurityException rather than write it.
            out.putNextEntry(new ZipEntry("/../../evil.png"));
            out.write(1);
            out.closeEntry();
        }
        DownloadCache.INSTANCE.extractZip(new ByteArrayInputStream(zip.toByteArray()), DownloadCache.INSTANCE.getDownloadDir(app));
    }

    @Test
    public void resultScreenTogglesBeforeAfterAndSavesTheResult() throws Exception {
        // Installs the test gallery provider, whose inserted and files lists are read below for
        // the saved row and its bytes.
        GalleryProvider.install();
        Uri original = Uri.fromFile(image("original.png", Color.BLUE));
        File resultFile = image("removed.png", Color.GREEN);
        GalnoRioActivity activity = openEditor(original);
        // As the editor does once the result is unpacked.
        NavController nav = NavHostFragment.findNavController(currentFragment(activity));
        // The result screen takes both images as Uri arguments; navigate is given the edit
        // destination and the action leading to the result destination.
        Bundle args = new Bundle();
        args.putParcelable("originalImageUri", original);
        args.putParcelable("resultImageUri", Uri.fromFile(resultFile));
        NavigationHelper.navigate(nav, R.id.ormNavFragmentEdit, R.id.action_ormNavFragmentEdit_to_ormNavFragmentResult, args);
        settle();
        assertEquals(R.id.ormNavFragmentResult, nav.getCurrentDestination().getId());

        View after = activity.findViewById(R.id.cvEditedImageContainer);
        View toggle = activity.findViewById(R.id.ivResultFrHideShowButton);
        // The hide-show button flips the edited image between VISIBLE and INVISIBLE, so two clicks
        // bring it back.
        assertEquals(View.VISIBLE, after.getVisibility());
        toggle.performClick();
        assertEquals(View.INVISIBLE, after.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, after.getVisibility());

        activity.findViewById(R.id.ivResultFrDownloadButton).performClick();

        String saved = activity.getString(R.string.orm_msg_image_saved_to_gallery);
        BackgroundWork.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one gallery row is written, under a DCIM relative path, holding the same bytes
        // as the result file.
        assertEquals(1, GalleryProvider.inserted.size());
        assertTrue(GalleryProvider.inserted.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("DCIM/"));
        assertArrayEquals(Files.readAllBytes(resultFile.toPath()), Files.readAllBytes(GalleryProvider.files.get(0).toPath()));

        // Save, then Home before the save starts: the screen is gone, and its save ends quietly.
        BackgroundWork.whileBackgroundBusy(() -> {
            activity.findViewById(R.id.ivResultFrDownloadButton).performClick();
            activity.findViewById(R.id.ivResultFrHomeButton).performClick();
            settle();
        });
        // Home took effect, and whileBackgroundBusy has already failed the test if the save queued
        // behind the held thread threw.
        assertEquals(R.id.ormNavFragmentHome, nav.getCurrentDestination().getId());
    }
}
