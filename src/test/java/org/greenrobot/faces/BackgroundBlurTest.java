/*
 * Builds a grey checkerboard photo with a red block, opens BackgroundBlurActivity on it, and waits
 * for the preview overlay before tapping save. Save writes bg_blur_share_tmp.png to the cache dir
 * and opens a share dialog; the test decodes that file and uses detail, a largest-step measure
 * along a row, to show the block's edge stays sharp while the checkerboard is smoothed. The
 * dialog's save then puts the same picture into the gallery, and a last step dismisses the dialog
 * before its save starts.
 */
package org.greenrobot.faces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.greenrobot.backgroundblur.BackgroundBlurActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import blur.ScreenIds;
import res.R;
import testing.BackgroundWork;
import testing.DecodingMediaStore;
import testing.GalleryProvider;

/** A photo opened in background blur keeps its subject sharp and its background blurred. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStore.class)
public class BackgroundBlurTest {
    /**
     * Its green channel of 40 differs from both greys, 110 and 150, and detail reads only green.
     */
    private static final int RED = Color.rgb(220, 40, 40);
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GalleryProvider.install();
    }

    /** Largest brightness step between neighbours along a row, a measure of sharp detail. */
    private static int detail(Bitmap bitmap, int y, int fromX, int toX) {
        int max = 0;
        for (int x = fromX; x < toX; x++) {
            // Compares each x with x + 1, so pixels from fromX through toX are read.
            max = Math.max(max, Math.abs(Color.green(bitmap.getPixel(x, y)) - Color.green(bitmap.getPixel(x + 1, y))));
        }
        return max;
    }

    @Test
    public void photoIsSavedWithTheSubjectSharpAndTheBackgroundBlurred() throws Exception {
        // A red subject in the middle of a fine grey checkerboard.
        Bitmap photo = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        for (int y = 0; y < 320; y += 4) {
            for (int x = 0; x < 240; x += 4) {
                // Cells are 4 pixels wide; (x + y) % 8 picks alternate cells, so (0, 0) is 110 and
                // (4, 0) is 150, a step of 40.
                paint.setColor((x + y) % 8 == 0 ? Color.rgb(110, 110, 110) : Color.rgb(150, 150, 150));
                canvas.drawRect(x, y, x + 4, y + 4, paint);
            }
        }
        paint.setColor(RED);
        // The block spans x 80 to 160 and y 100 to 240, centred at (120, 170).
        canvas.drawRect(80, 100, 160, 240, paint);
        Uri uri = TestPhotos.save(app, photo, "bb_photo.png");

        Intent intent = new Intent(app, BackgroundBlurActivity.class).putExtra("image_uri", uri);
        BackgroundBlurActivity activity = Robolectric.buildActivity(BackgroundBlurActivity.class, intent).setup().get();
        // Waits until the overlay image is set, so the photo is loaded before save.
        BackgroundWork.await(() -> ((android.widget.ImageView) activity.findViewById(ScreenIds.preview_overlay)).getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(ScreenIds.tut_layout).getVisibility());

        TestPhotos.tap(activity.findViewById(ScreenIds.tv_save));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_background_blur)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The temp PNG is read once the share dialog has been added.
        BackgroundWork.await(() -> home.getChildFragmentManager().findFragmentByTag("share_dialog") != null);
        Bitmap out = BitmapFactory.decodeFile(new File(app.getCacheDir(), "bg_blur_share_tmp.png").getPath());

        // Same picture scaled to the screen: the subject's middle is still plain red ...
        float s = out.getWidth() / 240f;
        int mid = out.getPixel((int) (120 * s), (int) (170 * s));
        // Red within 11 of 220 and green under 60.
        assertTrue(Integer.toHexString(mid), Math.abs(Color.red(mid) - 220) < 12 && Color.green(mid) < 60);
        // ... and keeps its hard edge, while the checkerboard around it is smoothed out.
        int row = (int) (170 * s);
        // The row crosses the block's left edge at x 80; grey to red steps by at least 70 in
        // green, well above 40.
        assertTrue(detail(out, row, (int) (60 * s), (int) (100 * s)) > 40);
        // Row 40 lies above the block, which starts at 100, so it holds only checkerboard; the
        // margins keep x + 1 inside the bitmap.
        int background = detail(out, (int) (40 * s), 10, out.getWidth() - 12);
        assertTrue("background detail " + background, background < 12);
        // The unblurred photo has steps of 40 along the same row, so the low value above comes
        // from the blur.
        assertTrue(detail(photo, 40, 10, 228) >= 40);

        // Save puts the combined picture into the gallery.
        DialogFragment share = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("share_dialog");
        share.requireView().findViewById(ScreenIds.btnSave).performClick();
        BackgroundWork.await(() -> !GalleryProvider.files.isEmpty() && ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.mn_bb_image_saved_to_gallery), ShadowToast.getTextOfLatestToast());
        // The gallery copy must match the temp PNG pixel for pixel.
        assertTrue(out.sameAs(BitmapFactory.decodeFile(GalleryProvider.files.get(0).getPath())));

        // Save, then close before the save starts: the closed dialog's save ends quietly.
        BackgroundWork.whileBackgroundBusy(() -> {
            share.requireView().findViewById(ScreenIds.btnSave).performClick();
            // Dismissed in the same block as the click, so the dialog is gone before its save
            // runs; the test passes if nothing fails.
            share.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        });
    }
}
