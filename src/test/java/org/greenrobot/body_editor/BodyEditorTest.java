/*
 * Drives the tattoo editor end to end under Robolectric, launching it the way home does and
 * building the activity from the intent that launch captured. takePhoto pushes a blue 400 by 400
 * JPEG through the image picker's camera capture. saveCanvas presses toolbar Save, waits for
 * ResultFragment and returns the cache file named in its arguments. The tests decode that file or
 * the gallery copy and check pixels with a per-channel tolerance. Before every test, setUp clears
 * FileProvider's root cache, makes remote config ready and installs GalleryProvider, whose files
 * list holds what a gallery save wrote.
 */
package org.greenrobot.body_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talvovo.android.cameraapp.MainAds;

import org.greenrobot.background_remover.sticker.StickerView;
import org.greenrobot.body_editor.purple.BodyEditorActivityPurple;
import org.greenrobot.imagepicker.ImagePickerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import notification.TestRemoteConfig;
import stickers.DrawableSticker;
import testing.BackgroundWork;
import testing.GalleryProvider;
import ui.viewmodels.BodyType;
import ui.viewmodels.EditorLayoutIds;

/**
 * The tattoo editor as home opens it: a photo from the camera, a sticker on it at the opacity the
 * seek bar sets, the composed image saved to the gallery; the categories server is unreachable
 * here, so its call ends in the fetch-error dialog. The purple screens open on their photo source.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyEditorTest {
    /**
     * The Robolectric application, replaced in setUp for each test and used for strings, the cache
     * directory and the camera permission.
     */
    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // FileProvider keeps each authority's roots for the process; every test has new directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is read with a null target, so it is static; setAccessible lets the test read it,
        // and the clear must run before anything in the test resolves a FileProvider Uri.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        // Remote config is made ready before any editor starts, with show_our_apps_on_preview on.
        TestRemoteConfig.ready(Map.of("show_our_apps_on_preview", true));
        GalleryProvider.install();
    }

    /** Taps as a user does, past the click binder's double-tap guard. */
    private static void tap(View view) {
        // A full second on the main looper clock puts this tap outside the guard's window however
        // recent the previous tap was; the idle after the click runs what the click posted, so
        // callers see its effect on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's tattoo editor button: the module picks the screen. */
    private Intent startFromHome() {
        // The plain activity serves only as the launching context: getNextStartedActivity hands
        // back the intent startEditor fired without starting anything, so each test builds the
        // target itself.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The module chooses the class the intent names: BodyEditorActivity by default,
        // BodyEditorActivityPurple once configure has selected PURPLE.
        BodyEditorModule.startEditor(home, false, BodyType.TYPE_NORMAL, null);
        return shadowOf(home).getNextStartedActivity();
    }

    private BodyEditorActivity openEditor() {
        Intent intent = startFromHome();
        assertEquals(BodyEditorActivity.class.getName(), intent.getComponent().getClassName());
        BodyEditorActivity editor = Robolectric.buildActivity(BodyEditorActivity.class, intent).setup().get();
        // Idling runs startup work posted during setup; by the time openEditor returns, the
        // categories call has already ended in the fetch-error dialog that one test inspects.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static Fragment shownFragment(BodyEditorActivity editor) {
        // The nav host's primary navigation fragment is the destination on screen; saveCanvas
        // waits on it until it becomes ResultFragment.
        NavHostFragment host = (NavHostFragment) editor.getSupportFragmentManager().findFragmentById(R.id.be_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The camera takes a photo: a blue square, written where the picker asked for it. */
    private void takePhoto(BodyEditorActivity editor) throws IOException, InterruptedException {
        // Permission is granted before the tap, as the test expects the camera request to be the
        // picker's first started activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(editor.findViewById(R.id.cameraTV));
        // The tap does not run the picker; it is built here from the intent the editor started,
        // and its own started-for-result intent is the camera request.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The picker chose this Uri; its last path segment is the file name inside the
        // mn_ip_camera cache folder that the write below targets.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The camera app writes the photo into the shared cache file behind the Uri.
        try (OutputStream out = new FileOutputStream(new File(new File(picker.getCacheDir(), "mn_ip_camera"), output.getLastPathSegment()))) {
            // JPEG at quality 95 is lossy, which is why assertColor allows a per-channel tolerance
            // rather than exact blue.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The result carries no data Intent: as with a real capture to EXTRA_OUTPUT, the photo
        // exists only in the file.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        ImageView shown = editor.findViewById(R.id.resultIV);
        // The photo reaches resultIV only after work the test has to wait for, so the overlay
        // check comes after the drawable appears.
        BackgroundWork.await(() -> shown.getDrawable() != null);
        assertEquals(View.GONE, editor.findViewById(R.id.clImagePickerWrapper).getVisibility());
    }

    /** Toolbar Save: the canvas is drawn to the result file and the result screen opens on it. */
    private File saveCanvas(BodyEditorActivity editor) throws InterruptedException {
        tap(editor.findViewById(R.id.saveTV));
        // Saving finishes asynchronously; the switch to ResultFragment is what the wait keys on
        // before the file is read.
        BackgroundWork.await(() -> shownFragment(editor) instanceof ResultFragment);
        File result = new File(app.getCacheDir(), "body_editor_result_tmp.jpg");
        // The result screen must be opened on the fixed cache file body_editor_result_tmp.jpg,
        // passed as the result_file argument, and callers decode that path.
        assertEquals(result.getAbsolutePath(), shownFragment(editor).requireArguments().getString("result_file"));
        return result;
    }

    /**
     * Each channel may differ by at most 23, which absorbs JPEG loss and blending rounding; the
     * failure message is the actual colour in hex. Example: expected rgb(128, 0, 127) against
     * actual rgb(140, 10, 120) differs by 12, 10 and 7, and passes.
     */
    private static void assertColor(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void cameraPhotoIsSavedToTheGallery() throws Exception {
        BodyEditorActivity editor = openEditor();
        takePhoto(editor);
        StickerView canvas = editor.findViewById(R.id.stickerView);
        File result = saveCanvas(editor);

        // The result screen has its own saveTV, so the lookup is scoped to its view rather than
        // the activity, whose toolbar uses the same id.
        View resultScreen = shownFragment(editor).requireView();
        tap(resultScreen.findViewById(R.id.saveTV));
        // The gallery write is asynchronous; the toast is the signal that it finished.
        BackgroundWork.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.be_image_saved_to_gallery), ShadowToast.getTextOfLatestToast());

        // Equal byte length ties the gallery copy to the result file written by saveCanvas.
        assertEquals(result.length(), GalleryProvider.files.get(0).length());
        Bitmap saved = BitmapFactory.decodeFile(GalleryProvider.files.get(0).getPath());
        // The saved image has exactly the canvas view's size, so the canvas is rendered at its
        // on-screen dimensions.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        assertColor(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The canvas is the photo alone: no black bars around it.
        assertColor(Color.BLUE, saved.getPixel(2, 2));
    }

    @Test
    public void saveBeforeAPhotoIsChosenSavesTheEmptyCanvas() throws Exception {
        BodyEditorActivity editor = openEditor();
        // With no photo the picker overlay is still showing, yet Save must still produce a
        // decodable image at the canvas's full size.
        assertTrue(editor.findViewById(R.id.clImagePickerWrapper).isShown());
        StickerView canvas = editor.findViewById(R.id.stickerView);
        Bitmap saved = BitmapFactory.decodeFile(saveCanvas(editor).getPath());
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
    }

    @Test
    public void stickerLandsInTheResultAtTheSeekBarsAlpha() throws Exception {
        BodyEditorActivity editor = openEditor();
        takePhoto(editor);
        StickerView canvas = editor.findViewById(R.id.stickerView);
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A 40 by 40 opaque red sticker; the tap at the canvas centre must hit it and a point 30
        // pixels below the centre must miss it, so the assertions rely on where and at what size
        // addSticker places it.
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(app.getResources(), red));
        canvas.addSticker(sticker);

        // The user taps the sticker, then slides the opacity to half.
        float x = canvas.getWidth() / 2f;
        float y = canvas.getHeight() / 2f;
        // A down and an up at the same point 50 ms apart form a tap that selects the sticker; the
        // selection is what makes the opacity bar's container visible.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar opacity = editor.findViewById(R.id.stickerAlphaSB);
        assertEquals(View.VISIBLE, ((View) opacity.getParent()).getVisibility());
        // Progress maps one to one onto the sticker's 0 to 255 alpha, so 128 is about half.
        opacity.setProgress(128);
        assertEquals(128, sticker.getAlpha());

        Bitmap saved = BitmapFactory.decodeFile(saveCanvas(editor).getPath());
        // Half red over the blue photo; next to the sticker the photo alone.
        assertColor(Color.rgb(128, 0, 127), saved.getPixel((int) x, (int) y));
        assertColor(Color.BLUE, saved.getPixel((int) x, (int) y + 30));
    }

    @Test
    public void unreachableCategoriesServerShowsTheFetchError() {
        openEditor();

        // The dialog shows its text in the platform's android.R.id.message view, which is compared
        // against the shared fetch-error string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(ads2.StringRes.qw_cmn_error_fetch_data),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The failure is reported through the dialog alone: AppRepository's errorResponse is left
        // null.
        assertNull(org.greenrobot.body_editor.api.AppRepository.INSTANCE.getErrorResponse().getValue());
    }

    @Test
    public void purpleVersionOpensOnThePhotoSource() {
        // configure sets the module's interstitial request, native banner loader, layout id and
        // version for the launches that follow; the be_makeup layout id becomes the screen's
        // title, as asserted below.
        BodyEditorModule.companion.configure(MainAds.instance.createInterstitialRequest("body_editor_inters_enabled"),
                MainAds.instance.createBannerLoader("body_editor_native_enabled"), EditorLayoutIds.be_makeup, BodyEditorModule.BodyEditorVersion.PURPLE);
        Intent intent = startFromHome();
        assertEquals(BodyEditorActivityPurple.class.getName(), intent.getComponent().getClassName());

        BodyEditorActivityPurple purple = Robolectric.buildActivity(BodyEditorActivityPurple.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.be_makeup), ((TextView) purple.findViewById(R.id.tvModuleTitle)).getText().toString());
        // The purple screen opens on its photo choice: gallery and camera buttons visible, the
        // done button gone.
        assertTrue(purple.findViewById(R.id.llBtnGallery).isShown());
        assertTrue(purple.findViewById(R.id.llBtnCamera).isShown());
        assertEquals(View.GONE, purple.findViewById(R.id.ivHomeDone).getVisibility());
    }
}
