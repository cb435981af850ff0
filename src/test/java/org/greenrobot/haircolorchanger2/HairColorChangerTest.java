/*
 * Drives the hair colour changer end to end under Robolectric. Each test starts the feature the
 * way the home screen does, through HairColorChangerModule.startActivity, then builds the started
 * activity from the captured intent. A fake front camera plus a granted CAMERA permission decide
 * whether the live preview or the no-access view shows. The shutter and save tests wait on
 * background work with BackgroundWork.await, while plain UI updates only need the main looper
 * idled by settle. Gallery writes land in the GalleryProvider test provider, whose inserted rows
 * and files the assertions read back.
 */
package org.greenrobot.haircolorchanger2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.android.cameraapp.MainAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import ads2.RemoteConfigHelper;
import haircolor.R;
import testing.BackgroundWork;
import testing.GalleryProvider;

/** The hair colour changer as the home screen opens it: live palette, then save and share. */
@RunWith(RobolectricTestRunner.class)
public class HairColorChangerTest {
    /**
     * Set afresh in setUp for every test, and used for permissions, cache files and the camera
     * service.
     */
    private Application app;
    /**
     * A bare activity standing in for the home screen; its shadow records the intent the module
     * starts.
     */
    private Activity home;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // FileProvider keeps each authority's roots for the process; every test has new directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is needed, and get(null) reads the
        // static value itself.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        // Remote config is initialised before the home activity or any feature screen is created.
        RemoteConfigHelper.init(app, Map.of("show_our_apps_on_preview", true));
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Starts the module from home, asserts that the started intent names the expected class, and
     * builds that class from the same intent so its extras reach onCreate. It then idles the
     * looper so posted layout and adapter work has run before the caller inspects views.
     */
    private <T extends Activity> T open(Class<T> type) {
        HairColorChangerModule.startActivity(home, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        // Runs main-looper tasks due within the next 100 ms; work on other threads is left to
        // BackgroundWork.await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The host's front camera. */
    private void addFrontCamera() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        // Registering camera id "1" with the shadow CameraManager lets the activity's camera
        // lookup find a front-facing lens.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
    }

    @Test
    public void opensOnThePaletteAndATapSelectsAColour() {
        // Both a camera and the permission are required here; without the grant the activity shows
        // its no-camera-access view instead, as the settings test shows.
        addFrontCamera();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HairColorChangerActivity activity = open(HairColorChangerActivity.class);

        // The camera started, so its preview replaces the no-camera-access view.
        assertEquals(View.GONE, activity.findViewById(R.id.preview_background_layout).getVisibility());
        RecyclerView palette = activity.findViewById(R.id.rv_hair_colors);
        // The adapter holds 25 swatches, and position 0 starts out selected.
        assertEquals(25, palette.getAdapter().getItemCount());
        View first = palette.findViewHolderForAdapterPosition(0).itemView;
        View third = palette.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(first.isSelected());

        // Selecting another swatch moves the selection rather than adding to it, so the first item
        // must lose its selected state.
        third.performClick();
        settle();

        // View holders are fetched again after settle because the adapter may rebind or replace
        // them when the selection changes.
        assertTrue(palette.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertFalse(palette.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void theShutterWritesThePreviewAndOpensSaveAndShare() throws Exception {
        addFrontCamera();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HairColorChangerActivity activity = open(HairColorChangerActivity.class);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);

        activity.findViewById(R.id.btn_take_photo).performClick();
        // Capture and navigation finish off the main thread, so this polls until the nav
        // controller reaches the save-and-share destination.
        BackgroundWork.await(() -> nav.getCurrentDestination().getId() == R.id.saveAndShareFragment);

        // The preview goes to a fixed cache file, and that file's absolute path is what the
        // image_path argument carries.
        File photo = new File(app.getCacheDir(), "hair_color_photo_tmp.jpg");
        assertEquals(photo.getAbsolutePath(), nav.getCurrentBackStackEntry().getArguments().getString("image_path"));
        assertTrue(photo.length() > 0);
    }

    @Test
    public void withoutCameraAccessTheSettingsLinkOpensTheAppPage() {
        // No camera is added and CAMERA is not granted, so the no-access view is expected.
        HairColorChangerActivity activity = open(HairColorChangerActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_camera_access_view).getVisibility());
        activity.findViewById(R.id.tv_permission_settings).performClick();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The intent targets this app's own details page through a package: Uri.
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
    }

    @Test
    public void saveAndShareSavesThePhotoToTheGalleryAndSharesIt() throws Exception {
        HairColorChangerActivity activity = open(HairColorChangerActivity.class);
        // The save screen reads whatever file image_path names; an 8x8 PNG is enough and fixes the
        // expected MIME type.
        File photo = new File(app.getCacheDir(), "hair_color_photo_tmp.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Installed after the file is written and before the save, so the gallery insert goes to
        // the test provider and its rows and files can be read back.
        GalleryProvider.install();

        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        Bundle args = new Bundle();
        args.putString("image_path", photo.getAbsolutePath());
        // Navigating directly skips the camera and hands the save screen the same argument the
        // shutter would pass.
        nav.navigate(R.id.action_nav_home_to_saveAndShareFragment, args);
        settle();
        assertEquals(R.id.saveAndShareFragment, nav.getCurrentDestination().getId());

        activity.findViewById(R.id.btnSave).performClick();
        BackgroundWork.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.mn_hcc_image_saved_to_gallery), ShadowToast.getTextOfLatestToast());
        // Equal bytes show the file is copied as it is, not re-encoded.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(GalleryProvider.files.get(0).toPath()));
        assertEquals("image/png", GalleryProvider.inserted.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));

        activity.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share may arrive wrapped in a chooser; unwrapping it lets the same checks run either
        // way.
        Intent send = Intent.ACTION_CHOOSER.equals(share.getAction()) ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        // The stream is served through this FileProvider authority, which is why setUp clears the
        // provider's cached roots.
        assertEquals(app.getPackageName() + ".qw_cmn.fileprovider", stream.getAuthority());
    }

    @Test
    public void purpleOpensOnThePhotoSourceChoice() {
        // Configures the module for the PURPLE version before opening, so the start intent targets
        // the purple activity instead of the default one.
        HairColorChangerModule.companion.configure(MainAds.instance.createInterstitialRequest("hair_color_changer_inters_enabled"),
                MainAds.instance.createBannerLoader("hair_color_changer_native_enabled"), HairColorChangerModule.ModuleVersion.PURPLE);
        HairColorChangerActivityPurple activity = open(HairColorChangerActivityPurple.class);

        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_hcc_purple);
        // The purple version begins on the photo-source choice rather than on the live camera.
        assertEquals(R.id.navSelectPhotoSourceFragment, nav.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.llBtnCamera));
        assertNotNull(activity.findViewById(R.id.llBtnGallery));
    }
}
