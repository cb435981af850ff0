/*
 * Tests the aging feature under Robolectric as the home screen reaches it. setUp initialises
 * RemoteConfigHelper with show_our_apps_on_preview set and installs the fake gallery; openFromHome
 * asks AgingModule for the start intent and builds the activity from it. Screens are stepped
 * through with tap and settle, which move the main looper's clock forward, and background results
 * are awaited through the toast they show. Other tests write result frames to the cache and build
 * the GIF before the share screen uses it, feed a message straight into the messaging service and
 * read EventBus, and switch the module to its purple version.
 */
package org.greenrobot.aging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.talvovo.android.cameraapp.MainAds;

import org.greenrobot.aging.model.AgingModel;
import org.greenrobot.fcmcommon.CommonFirebaseMessagingService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ads2.RemoteConfigHelper;
import app.events.EventBus;
import app.gif.CacheFiles;
import app.gif.GifWriter;
import model.RunResult;
import res.R;
import testing.BackgroundWork;
import testing.GalleryProvider;
import viewmodel.OnboardingViewModel;

/** The aging feature as the home screen opens it: its screens, the result GIF, its share screen and the FCM answer. */
@RunWith(RobolectricTestRunner.class)
public class AgingTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Map<String, Object> config = new HashMap<>();
        // The share-screen test expects the promo view to be shown and six apps to be listed while
        // this value is true.
        config.put("show_our_apps_on_preview", true);
        RemoteConfigHelper.init(app, config);
        GalleryProvider.install();
    }

    /** Lets the 500 ms double-tap guard pass and queued work run, then taps. */
    private static void tap(Activity activity, int id) {
        settle();
        activity.findViewById(id).performClick();
        settle();
    }

    private static void settle() {
        // idleFor moves the looper clock 600 ms, past the 500 ms guard, and runs every message due
        // by then; a plain idle() would leave delayed messages pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Runs the main looper until the work in the background has shown a toast. */
    private static String awaitToast() throws InterruptedException {
        BackgroundWork.await(() -> ShadowToast.getLatestToast() != null);
        // Only the latest toast is read, so a toast shown earlier in the same test would end the
        // wait at once and be returned.
        return ShadowToast.getTextOfLatestToast();
    }

    private static NavController navController(AgingActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_aging);
        return host.getNavController();
    }

    private AgingActivity openFromHome() {
        // setup() takes the plain activity through create, start and resume;
        // getNextStartedActivity then returns the intent openAgingActivity started, without
        // launching it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AgingModule.Companion.openAgingActivity(home, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AgingActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from that intent passes on whatever extras the module put into it.
        return Robolectric.buildActivity(AgingActivity.class, intent).setup().get();
    }

    @Test
    public void genderAgeAndModelScreensEndInTheModelLoadFailureMessage() throws Exception {
        AgingActivity activity = openFromHome();
        TextView title = activity.findViewById(R.id.titleView);
        assertEquals(activity.getString(R.string.ag_select_your_gender), title.getText().toString());

        tap(activity, R.id.maleIV);
        // Each tap idles 600 ms before and after, so Continue is not swallowed as a double tap of
        // the gender pick.
        tap(activity, R.id.continueTV);
        assertEquals(R.id.chooseAgeFragment, navController(activity).getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.ag_choose_age), title.getText().toString());

        tap(activity, R.id.youngIV);
        tap(activity, R.id.continueTV);
        assertEquals(R.id.modelSelectFragment, navController(activity).getCurrentDestination().getId());

        // The aging server's address is not in the tree, so the model list can't be fetched.
        assertEquals(activity.getString(R.string.ag_model_load_fail), awaitToast());
        // After the toast, settle lets the failure handling finish before the loading view and the
        // list are checked; a list with no children means no model was bound.
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.modelsRV)).getChildCount());
    }

    @Test
    public void processingWithoutTheEffectServerEndsInTheUnknownErrorMessage() throws Exception {
        AgingActivity activity = openFromHome();
        OnboardingViewModel onboarding = new ViewModelProvider(activity).get(OnboardingViewModel.class);
        // The .invalid host names are reserved and never resolve, so nothing can be downloaded
        // from them.
        onboarding.setModel(new AgingModel("old_male", "https://models.invalid/old.bin", "https://models.invalid/old.png"));
        // This is only a path and no file is written there; the model and the photo are both set
        // before navigating, so the process screen finds them.
        onboarding.setPhotoUri(Uri.fromFile(new File(app.getCacheDir(), "face.jpg")));

        // Navigating by destination id skips the gender, age and model screens.
        navController(activity).navigate(R.id.processFragment);
        settle();

        assertEquals(activity.getString(R.string.ag_msg_unknown_error), awaitToast());
        settle();
        // After the error message the flow goes back to its first screen, gender selection.
        assertEquals(R.id.genderSelectFragment, navController(activity).getCurrentDestination().getId());
    }

    @Test
    public void resultFramesMakeTheGifThatTheShareScreenSavesAndShares() throws Exception {
        File[] written = new File[5];
        for (int i = 0; i < written.length; i++) {
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // Each frame is one solid colour that changes with i, for example rgb(0, 200, 90) for
            // frame 0 and rgb(160, 80, 90) for frame 4, so no two frames are alike.
            frame.eraseColor(Color.rgb(40 * i, 200 - 30 * i, 90));
            written[i] = new File(CacheFiles.getResultDir(app), "frame_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(written[i])) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        File[] frames = CacheFiles.listResultFiles(app);
        // assertArrayEquals compares in order, so listResultFiles must return exactly these five
        // files, from frame_0 to frame_4.
        assertArrayEquals(written, frames);
        File gif = CacheFiles.getResultGifFile(app);
        GifWriter.createGif(frames, gif);
        assertEquals("ag_result.gif", gif.getName());
        byte[] gifBytes = Files.readAllBytes(gif.toPath());
        // A GIF file begins with six ASCII bytes naming the format and its version.
        assertEquals("GIF89a", new String(Arrays.copyOf(gifBytes, 6), "US-ASCII"));

        AgingActivity activity = openFromHome();
        // The share screen is opened directly, and the save below must yield this same GIF.
        navController(activity).navigate(R.id.shareFragment);
        settle();
        TextView title = activity.findViewById(R.id.titleView);
        assertEquals(activity.getString(R.string.ag_photo_result), title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.promoView).getVisibility());
        RecyclerView ourApps = activity.findViewById(R.id.ourAppsRv);
        assertEquals(6, ourApps.getAdapter().getItemCount());

        // Save: the GIF goes to the gallery, with the toast.
        tap(activity, R.id.saveButton);
        assertEquals(activity.getString(R.string.ag_image_saved_gallery), awaitToast());
        assertEquals(1, GalleryProvider.inserted.size());
        assertEquals("image/gif", GalleryProvider.inserted.get(0).getAsString("mime_type"));
        // The gallery's first stored file must match the GIF built above byte for byte.
        assertArrayEquals(gifBytes, Files.readAllBytes(GalleryProvider.files.get(0).toPath()));

        // Share: the GIF goes to the chooser through the FileProvider.
        tap(activity, R.id.shareButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus a fixed suffix, so the GIF is shared through the
        // FileProvider registered under it.
        assertEquals(app.getPackageName() + ".qw_cmn.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("ag_result.gif"));

        // Instagram gets the middle frame once the photo is chosen.
        tap(activity, R.id.btnPhoto);
        tap(activity, R.id.instagramTV);
        // With five frames the middle one is index 5 / 2 = 2, hence frame_2.png for the
        // app-targeted share once the photo option is chosen.
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("frame_2.png"));
    }

    @Test
    public void anFcmAnswerForTheAgingEffectReachesEventBus() {
        CommonFirebaseMessagingService service = Robolectric.setupService(CommonFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("app", "portraitstylizer");
        data.putString("src", "input-7");
        data.putString("dest_url", "https://models.invalid/old.bin");
        data.putString("status", "success");
        data.putString("download_url", "https://results.invalid/7.zip");
        // The message is built straight from the Bundle, as FCM would deliver it; settle runs
        // whatever the service posts to the main thread.
        service.onMessageReceived(new RemoteMessage(data));
        settle();
        RunResult expected = new RunResult("portraitstylizer", "input-7", "https://models.invalid/old.bin", "success",
                "https://results.invalid/7.zip", null);
        // getValue reads the latest message passed on, which must equal the parsed answer field by
        // field through RunResult's equals.
        assertEquals(expected, EventBus.INSTANCE.getMessages().getValue());

        // Answers for the other effects on the same server are not the aging screens' business.
        Bundle other = new Bundle();
        other.putString("app", "lamacleaner");
        other.putString("status", "success");
        service.onMessageReceived(new RemoteMessage(other));
        settle();
        // The value is unchanged, which shows the second message was not posted over the first.
        assertEquals(expected, EventBus.INSTANCE.getMessages().getValue());
    }

    @Test
    public void thePurpleVersionOpensItsOwnScreens() {
        // Switches the module to the purple version, with the interstitial and banner loaders
        // keyed by the two remote flags.
        AgingModule.Companion.init(app, MainAds.instance.createInterstitialRequest("aging_inters_enabled"),
                MainAds.instance.createBannerLoader("aging_native_enabled"), AgingModule.AgingVersion.PURPLE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AgingModule.Companion.openAgingActivity(home, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AgingActivityPurple.class.getName(), intent.getComponent().getClassName());
        AgingActivityPurple activity = Robolectric.buildActivity(AgingActivityPurple.class, intent).setup().get();
        // settle lets the first screen attach before its views are looked up.
        settle();

        assertEquals(activity.getString(R.string.ag_aging), ((TextView) activity.findViewById(R.id.headerView)).getText().toString());
        assertNotNull(activity.findViewById(R.id.ivGenderMale));
        // Picking the male gender shows the age choice, found here by its young option.
        tap(activity, R.id.ivGenderMale);
        assertNotNull(activity.findViewById(R.id.ivSelectAgeYoung));
    }
}
