/*
 * Feeds a 200 by 300 photo, whose rows each carry their own colour, into the body resizer through
 * the gallery button's activity-for-result. It accepts the demo offer the first photo brings,
 * drags inside the stretch band and presses next. The nav controller's current destination is what
 * each wait keys on, and the file at helpers.OutputFiles.getOutputFile is decoded once the share
 * screen is current. Rows above the band must come out untouched, rows below must move down by the
 * growth, and the band's middle row by half of it.
 */
package org.greenrobot.faces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.greenrobot.bodyresizer.BodyResizerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import demo.DemoActivity;
import resources.R;
import testing.BackgroundWork;
import testing.DecodingMediaStore;

/** A photo picked in the body resizer comes out with the chosen band of the body stretched. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStore.class)
public class BodyResizerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Each row of the photo has its own colour, so rows can be traced into the result. */
    private static int rowColor(int y) {
        // Red is the row index for rows below 256, and blue separates rows 256 and up, whose red
        // wraps around. Example: row 165 gives rgb(165, 131, 40), since 165 × 7 = 1155 and 1155
        // mod 256 = 131; row 270 gives red 14 with blue 200, unlike row 14 with blue 40.
        return Color.rgb(y % 256, (y * 7) % 256, y < 256 ? 40 : 200);
    }

    /**
     * All events share one down time t, as the events of one gesture do; the moves go to the
     * midpoint and then to the end, 50 ms apart.
     */
    private static void drag(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void pickedPhotoIsSavedWithTheBodyBandStretched() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 200; x++) {
                photo.setPixel(x, y, rowColor(y));
            }
        }
        Uri uri = TestPhotos.save(app, photo, "bd_photo.png");
        BodyResizerActivity activity = Robolectric.buildActivity(BodyResizerActivity.class).setup().get();

        // Gallery: the system photo picker answers with the photo.
        activity.findViewById(R.id.galleryButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker intent itself is not run: the test answers it with RESULT_OK and the photo's
        // Uri as data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        BackgroundWork.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.nav_home);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();

        // The first photo brings the demo offer; ticking the box opens the demo.
        BackgroundWork.await(() -> home.getChildFragmentManager().findFragmentByTag("demo_dialog") != null);
        DialogFragment demo = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("demo_dialog");
        ((CheckBox) demo.requireView().findViewById(R.id.checkBox)).setChecked(true);
        demo.requireView().findViewById(R.id.confirmButton).performClick();
        assertEquals(DemoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Drag down inside the band (35% to 75% of the height) to stretch it.
        View editor = activity.findViewById(R.id.bodyResizerView);
        // The mapping assumes the photo is fitted inside the view and centred vertically. Example:
        // a 400 by 800 view gives scale min(2, 2.67) = 2, top = (800 - 600) / 2 = 100 and middle =
        // 100 + 0.55 × 600 = 430, and the drag goes to 430 + 80.
        float scale = Math.min(editor.getWidth() / 200f, editor.getHeight() / 300f);
        float top = (editor.getHeight() - 300 * scale) / 2;
        // 0.55 is the middle of the 35% to 75% band, so the drag starts inside it whatever the
        // view size.
        float middle = top + 0.55f * 300 * scale;
        drag(editor, editor.getWidth() / 2f, middle, middle + 40 * scale);

        TestPhotos.tap(activity.findViewById(R.id.btnNext));
        BackgroundWork.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.shareFragment);
        // The file is read only once the share screen is current.
        Bitmap out = BitmapFactory.decodeFile(helpers.OutputFiles.getOutputFile(app).getPath());

        // Rows 105 to 225 make the band: 120 rows dragged 40 longer.
        assertEquals(200, out.getWidth());
        // The band of 120 rows grows by about the dragged 40, so the height must land within 10 of
        // 340.
        assertTrue("height " + out.getHeight(), out.getHeight() >= 330 && out.getHeight() <= 350);
        // Rows up to 99 lie above the band's first row, 105, and must keep their colour exactly.
        for (int y = 0; y < 100; y++) {
            assertEquals(rowColor(y), out.getPixel(100, y));
        }
        // The growth is measured from the output rather than assumed, and it offsets every row
        // below the band; the band's middle row, (105 + 225) / 2 = 165 with red 165, moves by half
        // of it, to row 185 for a growth of 40.
        int shift = out.getHeight() - 300;
        // Starting at 230 keeps a 5-row margin below the band's last row, 225.
        for (int y = 230; y < 300; y++) {
            assertEquals(rowColor(y), out.getPixel(100, y + shift));
        }
        // The band's middle row now sits lower by half the growth.
        assertEquals(165, Color.red(out.getPixel(100, 165 + shift / 2)), 1);
    }
}
