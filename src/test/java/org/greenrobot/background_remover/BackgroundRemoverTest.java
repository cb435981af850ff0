/*
 * Robolectric tests that start the remover the same way a caller does: open lets
 * BackgroundRemoverModule.startEditor choose the activity from a bare caller, then builds that
 * activity from the recorded intent. Tests then navigate directly to a destination, find the
 * fragment on screen with shown, and act through tap, which runs the main looper before and after
 * a click. Work done off the main thread is awaited through BackgroundWork.await on a condition,
 * such as the result fragment appearing. Each test starts with a remote config holding only the
 * our-apps flag; openPurple also sets the module to the purple version before starting.
 */
package org.greenrobot.background_remover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.android.cameraapp.MainAds;

import org.greenrobot.background_remover.editor.FreehandView;
import org.greenrobot.background_remover.result.ResultFragment;
import org.greenrobot.background_remover.result.ResultOurAppsFragment;
import org.greenrobot.background_remover.sticker.StickerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;

import ads2.StringRes;
import files.ShareFiles;
import notification.TestRemoteConfig;
import stickers.DrawableSticker;
import testing.BackgroundWork;
import testing.DecodingMediaStore;

/**
 * The background remover as the photo preview opens it: a photo (a red square on white) cut out
 * automatically and saved as a PNG with a transparent background, cut out by hand with the square
 * selector, and given a text sticker. The backgrounds server is unreachable here, so its call ends
 * in the fetch-error dialog. The purple screens open when the module is set up for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStore.class)
public class BackgroundRemoverTest {
    /**
     * Set before each test; used for the cache dir, strings, colors and fonts.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Map.of gives a config that holds only this one key.
        TestRemoteConfig.ready(Map.of("show_our_apps_on_preview", false));
    }

    private static void tap(View view) {
        // Runs delayed work due in the next second, so a view still being set up can take the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns true only when a click listener ran, so a tap on a view without one
        // fails here.
        assertTrue(view.performClick());
        // Runs the work the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo: a 200 x 200 white picture with a red square from 60 to 140. */
    private Uri photo() throws IOException {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // Rows and columns 60 to 139 are red: an 80 by 80 square centred at (100, 100) in the 200
        // by 200 photo.
        for (int y = 60; y < 140; y++) {
            for (int x = 60; x < 140; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(app.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect and every pixel is written
            // exactly.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The photo preview's background changer entry: the module opens the default editor. */
    private BackgroundRemoverActivity open(Uri photo) {
        // A bare activity stands in as the caller; its shadow records the intent startEditor
        // starts.
        Activity preview = Robolectric.buildActivity(Activity.class).setup().get();
        BackgroundRemoverModule.startEditor(preview, photo, null);
        Intent intent = shadowOf(preview).getNextStartedActivity();
        // Without configurator.init the module starts BackgroundRemoverActivity; openPurple shows
        // the purple case.
        assertEquals(BackgroundRemoverActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras, the photo uri among them, to the
        // activity.
        BackgroundRemoverActivity activity = Robolectric.buildActivity(BackgroundRemoverActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static NavController nav(BackgroundRemoverActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)).getNavController();
    }

    private static Fragment shown(BackgroundRemoverActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        // NavHostFragment marks the fragment it navigates to as primary, so this returns the
        // current destination's fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Home's Next with the activity's photo: the editor opens on it (as the Next button does once backgrounds load). */
    private View openEditor(BackgroundRemoverActivity activity) {
        Bundle args = new Bundle();
        args.putParcelable("image_uri", activity.getImageUri());
        // Navigates straight to the editor instead of waiting for backgrounds, whose fetch fails
        // in these tests.
        nav(activity).navigate(R.id.editor, args);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity).requireView();
    }

    private static void assertColor(int expected, int actual) {
        // Alpha must be above 230 and each channel within 23 of the expected one; for example
        // 0xF0F01010 passes for red, with alpha 240 and channel differences 15, 16 and 16. The
        // failure message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Color.alpha(actual) > 230
                && Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void autoCutOutIsSavedAsPngWithTransparentBackground() throws Exception {
        BackgroundRemoverActivity activity = open(photo());
        View editor = openEditor(activity);

        // Automatic cut-out (the bottom bar's first option).
        tap(((android.view.ViewGroup) editor.findViewById(R.id.bottomLL)).getChildAt(0));
        // The result fragment must exist and have a view before its sticker canvas is looked up.
        BackgroundWork.await(() -> shown(activity) instanceof ResultFragment && shown(activity).getView() != null);
        StickerView canvas = shown(activity).requireView().findViewById(R.id.stickerView);
        // Waits until the canvas is laid out and holds one sticker, the cut-out.
        BackgroundWork.await(() -> canvas.getWidth() > 0 && canvas.getStickers().size() == 1);

        File saved = ShareFiles.getShareFile(app);
        // Deleted first so the decode below reads the file this save writes and not an older one.
        saved.delete();
        tap(shown(activity).requireView().findViewById(R.id.saveTV));
        // Moving on to the our-apps fragment marks the save as finished.
        BackgroundWork.await(() -> shown(activity) instanceof ResultOurAppsFragment);

        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(png);
        // The PNG takes the canvas size, not the 200 by 200 photo size.
        assertEquals(canvas.getWidth(), png.getWidth());
        assertEquals(canvas.getHeight(), png.getHeight());
        // The white around the square is cut away; the red square stays, in the middle.
        assertEquals(0, Color.alpha(png.getPixel(2, 2)));
        assertEquals(0, Color.alpha(png.getPixel(png.getWidth() - 3, png.getHeight() - 3)));
        float[] cut = canvas.getStickers().get(0).getMappedCorners();
        // Averages the corner points at indexes 0-1 and 4-5; the cast applies to the sum before
        // the integer division. Red is expected at that point.
        assertColor(Color.RED, png.getPixel((int) (cut[0] + cut[4]) / 2, (int) (cut[1] + cut[5]) / 2));
        // Two pixels inward from the first mapped corner, the sticker is transparent.
        assertEquals(0, Color.alpha(png.getPixel((int) cut[0] + 2, (int) cut[1] + 2)));
    }

    /** Drags the square selector over the photo between two points in the bitmap's pixels; returns the cut. */
    private Bitmap selectSquare(float from, float to) throws Exception {
        BackgroundRemoverActivity activity = open(photo());
        View editor = openEditor(activity);
        FreehandView photoView = editor.findViewById(R.id.freeHandView);
        // The square selector (the bottom bar's third option).
        tap(((android.view.ViewGroup) editor.findViewById(R.id.bottomLL)).getChildAt(2));
        // The option shows as selected once tapped.
        assertTrue(((android.view.ViewGroup) editor.findViewById(R.id.bottomLL)).getChildAt(2).isSelected());
        // Draws once into a throwaway bitmap of the view's size, and the view must report ready
        // afterwards, before sourceToViewCoord is used below.
        photoView.draw(new Canvas(Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(photoView.isReady());

        // Maps bitmap pixels to view coordinates, so the drag is given in photo pixels whatever
        // the view's scale.
        PointF start = photoView.sourceToViewCoord(from, from);
        PointF end = photoView.sourceToViewCoord(to, to);
        long t = SystemClock.uptimeMillis();
        // A down, a move to the midpoint and an up, 50 ms apart and sharing downTime t, make one
        // drag gesture.
        photoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start.x, start.y, 0));
        photoView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (start.x + end.x) / 2, (start.y + end.y) / 2, 0));
        photoView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, end.x, end.y, 0));
        BackgroundWork.await(() -> shown(activity) instanceof ResultFragment);
        // The cut is read from the result fragment's resultBitmap argument.
        return shown(activity).requireArguments().getParcelable("resultBitmap");
    }

    @Test
    public void squareSelectionCutsOutItsRectangle() throws Exception {
        // The finger drags from a quarter to three quarters of the photo's side.
        Bitmap cut = selectSquare(50, 150);
        // Dragging from 50 to 150 spans 100 pixels; a difference of up to 2 on each side is
        // allowed.
        assertTrue(cut.getWidth() + "x" + cut.getHeight(), Math.abs(cut.getWidth() - 100) <= 2 && Math.abs(cut.getHeight() - 100) <= 2);
        // Cut pixel (1, 1) is photo pixel (51, 51), outside the red square that starts at 60, so
        // it is white; the centre maps to (100, 100), which is red.
        assertColor(Color.WHITE, cut.getPixel(1, 1));
        assertColor(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));

        // A square from beyond one corner to beyond the other keeps the whole photo.
        cut = selectSquare(-10, 210);
        // Points past the edges clamp to the photo, so the cut is the whole 200 by 200.
        assertEquals(200, cut.getWidth());
        assertEquals(200, cut.getHeight());
        assertColor(Color.RED, cut.getPixel(100, 100));
    }

    @Test
    public void addedTextBecomesASticker() throws Exception {
        BackgroundRemoverActivity activity = open(photo());
        Bitmap cutOut = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.RED);
        Bundle args = new Bundle();
        args.putParcelable("resultBitmap", cutOut);
        // Skips the editor: an 80 by 80 red bitmap passed as resultBitmap acts as the cut-out.
        nav(activity).navigate(R.id.result, args);
        shadowOf(Looper.getMainLooper()).idle();
        View result = shown(activity).requireView();
        StickerView canvas = result.findViewById(R.id.stickerView);
        // The result screen starts with one sticker, the cut-out.
        assertEquals(1, canvas.getStickers().size());

        tap(result.findViewById(R.id.addText));
        // The text editor opens as the first fragment of the result fragment's child manager.
        DialogFragment textEditor = (DialogFragment) shown(activity).getChildFragmentManager().getFragments().get(0);
        View editor = textEditor.requireView();
        EditText text = editor.findViewById(R.id.textPreview);
        text.setText("Hello");
        // Bold switches the text to the extra bold font, and a second tap back to medium.
        tap(editor.findViewById(R.id.boldTV));
        assertSame(ResourcesCompat.getFont(app, R.font.mn_font_extrabold), text.getTypeface());
        tap(editor.findViewById(R.id.boldTV));
        assertSame(ResourcesCompat.getFont(app, R.font.mn_font_medium), text.getTypeface());
        tap(editor.findViewById(R.id.italicTV));
        RecyclerView colours = editor.findViewById(R.id.textColorRV);
        BackgroundWork.await(() -> colours.getChildCount() >= 3);
        tap(colours.getChildAt(2));
        // The third colour item, index 2, sets textColor3.
        assertEquals(app.getColor(R.color.textColor3), text.getCurrentTextColor());
        // Waits until the text view is laid out, since the new sticker takes its width and height.
        BackgroundWork.await(() -> text.getWidth() > 0);
        tap(editor.findViewById(R.id.doneTV));

        // Done adds the text as a second sticker after the cut-out.
        assertEquals(2, canvas.getStickers().size());
        DrawableSticker added = (DrawableSticker) canvas.getStickers().get(1);
        assertEquals(text.getWidth(), added.getWidth());
        assertEquals(text.getHeight(), added.getHeight());
    }

    @Test
    public void backgroundsFetchFailureShowsItsDialog() throws Exception {
        BackgroundRemoverActivity activity = open(photo());
        // Once the fetch fails, the dialog appears while the activity is still on its first
        // screen.
        BackgroundWork.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(StringRes.qw_cmn_error_fetch_data), message.getText().toString());
        // The loading view is hidden after the failure, and no backgrounds are kept.
        assertEquals(View.GONE, shown(activity).requireView().findViewById(R.id.loading).getVisibility());
        assertTrue(activity.getItems().isEmpty());
    }

    private BackgroundRemoverActivityPurple openPurple() throws Exception {
        // Sets the module to the purple version before startEditor, which then starts
        // BackgroundRemoverActivityPurple.
        BackgroundRemoverModule.configurator.init(app, MainAds.instance.createInterstitialRequest("bg_remover_inters_enabled"),
                MainAds.instance.createBannerLoader("bg_remover_native_enabled"), BackgroundRemoverModule.Version.PURPLE);
        Activity preview = Robolectric.buildActivity(Activity.class).setup().get();
        BackgroundRemoverModule.startEditor(preview, photo(), null);
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(BackgroundRemoverActivityPurple.class.getName(), intent.getComponent().getClassName());
        BackgroundRemoverActivityPurple purple = Robolectric.buildActivity(BackgroundRemoverActivityPurple.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return purple;
    }

    @Test
    public void purpleActivityOpensOnItsHome() throws Exception {
        BackgroundRemoverActivityPurple purple = openPurple();
        NavHostFragment host = (NavHostFragment) purple.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_br_purple);
        assertEquals(R.id.navHomeFragmentPurple, host.getNavController().getCurrentDestination().getId());
        assertNotNull(purple.findViewById(R.id.llBtnGallery));
        // The home screen's backgrounds call fails here too, and the cover comes off.
        BackgroundWork.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The loading cover ends up INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, purple.findViewById(R.id.flLoadingWrapper).getVisibility());
    }

    @Test
    public void purpleTextEditorClosedWithBackShowsSaveAgain() throws Exception {
        BackgroundRemoverActivityPurple purple = openPurple();
        NavHostFragment host = (NavHostFragment) purple.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_br_purple);
        Bundle args = new Bundle();
        args.putParcelable("resultBitmap", Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888));
        // A new ARGB_8888 bitmap is fully transparent; it serves as the cut-out.
        host.getNavController().navigate(R.id.navResultFragmentPurple, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment result = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The save icon lives in the activity's views, not in the result fragment.
        View save = purple.findViewById(R.id.ivHomeSave);
        assertEquals(View.VISIBLE, save.getVisibility());

        tap(result.requireView().findViewById(R.id.llBtnAddText));
        // Opening the text editor hides save.
        assertEquals(View.GONE, save.getVisibility());
        // Back cancels the dialog rather than pressing its Cancel.
        ((DialogFragment) result.getChildFragmentManager().getFragments().get(0)).requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the dialog must show save again, just as its Cancel button would.
        assertEquals(View.VISIBLE, save.getVisibility());
    }
}
