/*
 * Runs the video background changer end to end under Robolectric, with real media made by the
 * ffmpeg and ffprobe command-line tools, which must resolve on the PATH. Clips and audio are
 * generated on disk, MediaMetadataRetriever answers are injected through its shadow, and
 * GalleryProvider records saved rows and lists videos and sounds. Tests either drive
 * VideoBgChangerWorker directly and inspect the saved file, its pixels and the posted
 * notification, or open VideoBgChangerActivity and move through its NavHostFragment screens. They
 * idle the main looper, or poll BackgroundWork.await, until asynchronous loads land.
 */
package org.greenrobot.videobgchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.imagepicker.ImagePickerActivity;
import org.greenrobot.videobgchanger.work.VideoBgChangerWorker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import notification.TestRemoteConfig;

import app.R;
import app.media.VideoWorkspace;
import testing.BackgroundWork;
import testing.DecodingMediaStore;
import testing.GalleryProvider;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStore.class)
public class VideoBgChangerTest {
    /**
     * Clip size in pixels. The drawn box and the pixel probes below assume 64 by 64.
     */
    private static final int W = 64;
    private static final int H = 64;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestRemoteConfig.ready(Collections.emptyMap());
        // Installs GalleryProvider so gallery saves and queries land in its rows.
        GalleryProvider.install();
    }

    /**
     * 100 ms of main-looper time lets posted navigation and short delays run.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs a program of Debian's ffmpeg package and returns what it prints. */
    private static String run(String... command) throws Exception {
        // Merging stderr into stdout leaves one stream to drain, so the process cannot stall on a
        // full error pipe. Closing stdin keeps ffmpeg from waiting for interactive input.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        // A non-zero exit fails the test, with the tool's output as the message.
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    /** A short clip: a red square (the person) on a green wall, as the camera would record it. */
    private static void writeClip(File file, int frames) throws Exception {
        // At 5 frames per second, 4 frames make a 0.8 s clip. The box covers x 20 to 43 and y 16
        // to 47, so the centre pixel (32, 32) is inside it.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=0x1EC81E:s=" + W + "x" + H + ":r=5", "-frames:v", String.valueOf(frames),
                "-vf", "drawbox=x=20:y=16:w=24:h=32:c=0xE61E1E:t=fill", file.getAbsolutePath());
    }

    /** Taps a button that ui.ClickBinder guards, past its 500 ms between two taps on one view. */
    private static void tap(View button) {
        // Advancing one second of looper clock clears the 500 ms guard left by an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
    }

    /**
     * The completed-works test passes true and expects to find rvCompletedWorks on the opened
     * screen.
     */
    private VideoBgChangerActivity openModule(boolean completedWork) {
        Intent intent = new Intent(app, VideoBgChangerActivity.class).putExtra("open_for_completed_work", completedWork);
        VideoBgChangerActivity activity = Robolectric.buildActivity(VideoBgChangerActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The host's primary navigation fragment is the screen currently shown.
     */
    private static Fragment currentScreen(VideoBgChangerActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void workerPutsThePersonOnThePhotoSavesTheVideoAndNotifies() throws Exception {
        File input = VideoWorkspace.INSTANCE.inputVideoFile(app);
        writeClip(input, 4);
        // The shadow retriever does not parse the file, so the width and height the worker asks
        // for are registered against its path.
        ShadowMediaMetadataRetriever.addMetadata(input.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(W));
        ShadowMediaMetadataRetriever.addMetadata(input.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(H));
        // A blue photo, wider than the clip: the clip is centred on it.
        Bitmap photo = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File photoFile = new File(app.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File sound = new File(app.getCacheDir(), "waves.wav");
        // A 2 s sine tone becomes the soundtrack. The ffprobe check later confirms an audio stream
        // reached the output.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=2", sound.getAbsolutePath());

        // TestListenableWorkerBuilder builds the worker outside WorkManager, and startWork().get()
        // blocks until it finishes. bg_media_type 1 is the value paired here with a still image.
        VideoBgChangerWorker worker = TestListenableWorkerBuilder.from(app, VideoBgChangerWorker.class)
                .setInputData(new Data.Builder()
                        .putString("bg_media_uri", Uri.fromFile(photoFile).toString())
                        .putInt("bg_media_type", 1)
                        .putString("audio_uri", Uri.fromFile(sound).toString())
                        .build())
                .build();
        ListenableWorker.Result result = worker.startWork().get();

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(1, GalleryProvider.rows.size());
        GalleryProvider.Row saved = GalleryProvider.rows.get(0);
        // The saved row must sit under the module's folder name.
        assertTrue(saved.relativePath, saved.relativePath.contains("/Video Background Changer"));
        String streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", saved.file.getAbsolutePath());
        assertTrue(streams, streams.contains("audio"));
        File firstFrame = new File(app.getCacheDir(), "first.png");
        run("ffmpeg", "-y", "-i", saved.file.getAbsolutePath(), "-frames:v", "1", firstFrame.getAbsolutePath());
        Bitmap first = BitmapFactory.decodeFile(firstFrame.getAbsolutePath());
        // The output takes the photo's width of 96. With the 64-wide clip centred, the person's
        // box shifts by (96-64)/2 = 16 to x 36 to 59. So x 48 lands on the person, and x 4 lies on
        // photo outside the clip.
        assertEquals(96, first.getWidth());
        // The person stays in the middle, the wall around it is the photo's blue.
        int person = first.getPixel(48, 32);
        int edge = first.getPixel(4, 32);
        // Loose thresholds allow for video compression shifting the colours.
        assertTrue("person " + Integer.toHexString(person), Color.red(person) > 150 && Color.blue(person) < 100);
        assertTrue("background " + Integer.toHexString(edge), Color.blue(edge) > 150 && Color.red(edge) < 100 && Color.green(edge) < 100);

        // Exactly one notification is expected, the success one, and its tap must reopen the
        // module for completed work.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.mn_vbc_notif_success_title), shadowOf(posted.get(0)).getContentTitle().toString());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(VideoBgChangerActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("open_for_completed_work", false));
    }

    @Test
    public void completedWorksListTheSavedVideoAndTheShareScreenSendsIt() throws Exception {
        File clip = new File(app.getCacheDir(), "done.mp4");
        writeClip(clip, 2);
        // Saves through the same gallery helper and folder the module uses, so the completed-works
        // list can find the video.
        Uri saved = ads2.GalleryUtils.instance.saveVideo(app, clip,
                ads2.AppInfo.getAppDir(app) + File.separator + app.getString(R.string.mn_vbc_module_name));

        VideoBgChangerActivity activity = openModule(true);
        RecyclerView list = activity.findViewById(R.id.rvCompletedWorks);
        // RecyclerView binds view holders only after a measure and layout pass. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();

        assertEquals(org.greenrobot.videobgchanger.ui.share.ShareFragment.class, currentScreen(activity).getClass());
        // The share button must start a chooser that wraps an ACTION_SEND aimed at one package,
        // carrying the saved URI and the mp4 type.
        tap(activity.findViewById(R.id.btn_share_whatsapp));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/mp4", send.getType());
    }

    /** Gallery, then the one video in the picker; returns the module once it is back in front. */
    private VideoBgChangerActivity pickTheGalleryVideo() throws Exception {
        // Granted so the picker can list GalleryProvider's video.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<VideoBgChangerActivity> module =
                Robolectric.buildActivity(VideoBgChangerActivity.class, new Intent(app, VideoBgChangerActivity.class)).setup();
        VideoBgChangerActivity activity = module.get();
        tap(activity.findViewById(R.id.btn_gallery));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker covers the module, which Android pauses and stops until the pick is made.
        module.pause();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        module.stop();
        RecyclerView grid = picker.findViewById(R.id.rvMedia);
        // The grid fills asynchronously, so the test polls until exactly one item is present.
        BackgroundWork.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Bringing the module back to the front lets it act on the pick.
        module.restart().resume();
        settle();
        return activity;
    }

    @Test
    public void aGalleryVideoOverTheLimitShowsTheDurationWarning() throws Exception {
        // The 65000 ms (65 s) length is what the test expects to exceed the module's limit.
        Uri longVideo = GalleryProvider.add(true, 41, "DCIM/Camera/", 1_700_000_041L);
        // Metadata is keyed by the DataSource Robolectric derives from the URI, matching what the
        // module hands the retriever.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, longVideo), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");

        Fragment source = currentScreen(pickTheGalleryVideo());
        DialogFragment warning = (DialogFragment) source.getChildFragmentManager().findFragmentByTag("video_source_warning");
        assertNotNull(warning);
        assertEquals(app.getString(R.string.mn_vbc_long_video_title),
                ((TextView) warning.requireView().findViewById(R.id.textView2)).getText().toString());
        // Nothing was copied into the workspace.
        assertTrue(!VideoWorkspace.INSTANCE.inputVideoFile(app).exists());
        // Got it dismisses the warning. After settling, the warning is gone from the child
        // fragment manager.
        warning.requireView().findViewById(R.id.btn_got_it).performClick();
        settle();
        assertTrue(source.getChildFragmentManager().findFragmentByTag("video_source_warning") == null);
    }

    @Test
    public void aGalleryVideoWhoseLengthCannotBeReadIsImported() throws Exception {
        Uri video = GalleryProvider.add(true, 42, "DCIM/Camera/", 1_700_000_042L);
        // Making the retriever throw for this source shows that an unreadable length does not
        // block the import: the file still reaches the workspace and no warning appears.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(app, video), new IllegalArgumentException());

        VideoBgChangerActivity activity = pickTheGalleryVideo();
        BackgroundWork.await(() -> VideoWorkspace.INSTANCE.inputVideoFile(app).exists());
        assertTrue(currentScreen(activity).getChildFragmentManager().findFragmentByTag("video_source_warning") == null);
    }

    @Test
    public void trendingTabEndsInItsErrorWhenTheServerCannotBeReached() throws Exception {
        // The trending tab's load is expected to fail here, because no server can be reached.
        VideoBgChangerActivity activity = openModule(false);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        host.getNavController().navigate(R.id.selectBackgroundFragment);
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out on each poll lets the tab's views attach and start loading.
        // Polling stops once any toast has been shown.
        BackgroundWork.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return ShadowToast.getLatestToast() != null;
        });

        assertEquals(app.getString(R.string.mn_vbc_trending_videos_load_fail), ShadowToast.getTextOfLatestToast());
        View progress = root.findViewById(R.id.progressLayout);
        // The progress layout must be hidden again after the failure.
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void theSoundListShowsTheDeviceAudioOnceReadingAudioIsAllowed() throws Exception {
        GalleryProvider.sounds.add("waves.mp3");
        ads2.ThreadUtil.register(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        VideoBgChangerActivity activity = openModule(false);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        host.getNavController().navigate(R.id.nav_home);
        settle();
        // The background screen's gallery tab listens for access changes while it is shown.
        tap(activity.findViewById(R.id.iv_bg_image));
        View root = activity.getWindow().getDecorView();
        // Three layout-and-settle passes. After the first pass the second tab is selected, and the
        // later passes let its content bind.
        for (int i = 0; i < 3; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            settle();
            if (i == 0) ((TabLayout) activity.findViewById(R.id.videosTabLayout)).getTabAt(1).select();
        }
        // Back leaves the background screen. Tapping the music entry must then request
        // READ_MEDIA_AUDIO alone.
        activity.getOnBackPressedDispatcher().onBackPressed();
        tap(activity.findViewById(R.id.tv_music));
        settle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.READ_MEDIA_AUDIO), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The permission is granted in the shadow before the result is delivered, so any check the
        // module makes after the callback sees it. The list then holds the one sound from
        // GalleryProvider.sounds.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView sounds = activity.findViewById(R.id.rvSounds);
        BackgroundWork.await(() -> sounds.getAdapter() != null);
        assertEquals(1, sounds.getAdapter().getItemCount());
    }
}
