/*
 * Opens FatFaceActivity on a photo passed as the image_uri extra, with DecodingMediaStore
 * shadowing the media store, and checks three outcomes. A drawn face yields a result image.
 * Pressing continue writes fat_face_share_tmp.png and opens the share dialog, and the test then
 * checks the crop's size, that the shown bitmap equals the file, that the mouth grew, and that the
 * dialog's save copies the PNG to the gallery. A plain blue photo gets the no-face toast and no
 * result, and a text file leaves the select button usable.
 */
package org.greenrobot.faces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.greenrobot.fatface.FatFaceActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fatface.R;
import testing.BackgroundWork;
import testing.DecodingMediaStore;
import testing.GalleryProvider;

/** A photo opened in fat face comes out as its face, cropped and puffed out, ready to share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStore.class)
public class FatFaceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GalleryProvider.install();
    }

    private FatFaceActivity open(Uri photo) {
        Intent intent = new Intent(app, FatFaceActivity.class).putExtra("image_uri", photo);
        return Robolectric.buildActivity(FatFaceActivity.class, intent).setup().get();
    }

    /**
     * Counts opaque pixels near the mouth colour rgb(120, 50, 40): red within 24 of 120 and blue
     * under 70. Skin (224, 172, 140) fails on red and the blue backdrop (30, 60, 200) on both, so
     * the count measures the mouth's area.
     */
    private static int mouthPixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                if (android.graphics.Color.alpha(c) > 200 && Math.abs(android.graphics.Color.red(c) - 120) < 25
                        && android.graphics.Color.blue(c) < 70) count++;
            }
        }
        return count;
    }

    @Test
    public void photoBecomesAWiderFaceInTheSharedPng() throws Exception {
        // An upright oval face, 160 wide and 220 high, centred at (200, 210), with a mouth.
        Bitmap face = TestPhotos.face(400, 420, 200, 210, 80, 110);
        // The mouth is 44 by 24, centred 30 pixels below the face centre.
        TestPhotos.oval(face, 200, 240, 22, 12, android.graphics.Color.rgb(120, 50, 40));
        Uri photo = TestPhotos.save(app, face, "ff_face.png");
        FatFaceActivity activity = open(photo);
        ImageView result = activity.findViewById(R.id.iv_result);
        // The result drawable appears only once the photo has been processed, which the test must
        // wait for.
        BackgroundWork.await(() -> result.getDrawable() != null);

        activity.findViewById(R.id.btn_continue).performClick();
        File png = new File(app.getCacheDir(), "fat_face_share_tmp.png");
        Fragment home = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(org.greenrobot.fatface.R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
        // The PNG is read only after the share dialog shows, which the test treats as the sign
        // that the file is written.
        BackgroundWork.await(() -> home.getChildFragmentManager().findFragmentByTag("share_dialog") != null);

        Bitmap out = BitmapFactory.decodeFile(png.getPath());
        // The crop is the face's box, 20% taller above and below: about 160 x 308.
        assertTrue(out.getWidth() >= 150 && out.getWidth() <= 170);
        assertTrue(out.getHeight() >= 290 && out.getHeight() <= 320);
        // The bitmap on screen and the shared file hold the same pixels.
        assertTrue(((BitmapDrawable) result.getDrawable()).getBitmap().sameAs(out));
        // The middle of the face is puffed out: the mouth in it covers clearly more pixels.
        int before = mouthPixels(BitmapFactory.decodeFile(new File(app.getCacheDir(), "ff_face.png").getPath()));
        int after = mouthPixels(out);
        // The source was read back from the name TestPhotos.save gave it in the cache; the mouth
        // must cover over 20% more pixels, so 800 before needs more than 960 after.
        assertTrue("mouth " + before + " -> " + after, after > before * 1.2);

        // Save puts that PNG into the gallery.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) home.getChildFragmentManager().findFragmentByTag("share_dialog");
        dialog.requireView().findViewById(R.id.btnSave).performClick();
        BackgroundWork.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.mn_ff_image_saved_to_gallery), ShadowToast.getTextOfLatestToast());
        // Exactly one gallery file, so the save writes once.
        assertEquals(1, GalleryProvider.files.size());
        assertTrue(out.sameAs(BitmapFactory.decodeFile(GalleryProvider.files.get(0).getPath())));
    }

    @Test
    public void photoWithoutAFaceSaysSoAndShowsNothing() throws Exception {
        // A 300 by 300 plain blue image contains no face-coloured region.
        Uri photo = TestPhotos.save(app, TestPhotos.plain(300, 300, TestPhotos.BLUE), "ff_none.png");
        FatFaceActivity activity = open(photo);
        BackgroundWork.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.mn_ff_msg_no_face_found), ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) activity.findViewById(R.id.iv_result)).getDrawable());
        // The select button stays enabled, so another photo can be picked.
        assertTrue(activity.findViewById(R.id.btn_select_image).isEnabled());
    }

    @Test
    public void fileThatIsNoImageLetsAnotherBePicked() throws Exception {
        // A text file opened through a file Uri cannot be decoded as an image.
        File text = new File(app.getCacheDir(), "ff_note.txt");
        java.nio.file.Files.write(text.toPath(), "not a picture".getBytes());
        FatFaceActivity activity = open(Uri.fromFile(text));
        // The select button coming back enabled marks that loading gave up.
        BackgroundWork.await(() -> activity.findViewById(R.id.btn_select_image).isEnabled());

        assertEquals(android.view.View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(((ImageView) activity.findViewById(R.id.iv_result)).getDrawable());
    }
}
