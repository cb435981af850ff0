/*
 * Drives the launch path under Robolectric: launch() starts the splash with the launcher intent,
 * lets it run and returns the intent it started next, and each test builds the following activity
 * from that exact intent. show() captures every screen reached, and assertHome() checks that the
 * nav host shows HomeFragment. Tutorial state decides which path launch() takes, so it must be set
 * before launch() is called.
 */
package com.talvovo.android.cameraapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.talvovo.android.cameraapp.fragments.HomeFragment;
import com.talvovo.android.cameraapp.tutorial.TutorialActivity;

import org.greenrobot.aging.AgingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import notification.TestRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import tutorial.TutorialScheduler;

/**
 * The program's start, as the launcher starts it: MyApplication, the splash, the tutorial on the
 * first start, then the main screen. Each screen reached is printed and drawn to
 * target/screens/NAME.png (`mvn -B -ntp test -Dtest=ProgramStartTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
    /** Remote config state is static and other tests change it: back to the app's own defaults. */
    @Before
    public void appDefaults() {
        TestRemoteConfig.ready(AppConfig.INSTANCE.get());
    }

    @Test
    public void firstStartGoesThroughTheTutorialToHome() throws IOException {
        // On a first start nothing has marked the tutorial as shown, so the splash hands over to
        // TutorialActivity.
        Intent next = launch();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        // Each of the three pages is idled so its views settle, captured, then advanced with its
        // next button; the third click leaves the tutorial.
        for (int page = 1; page <= 3; page++) {
            idle();
            show(tutorial, "tutorial_page" + page);
            tutorial.findViewById(R.id.nextButton).performClick();
        }
        // After the last page the tutorial must have started MainActivity and be finishing, so
        // back cannot return to it.
        idle();
        Intent home = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
        assertHome(Robolectric.buildActivity(MainActivity.class, home).setup().get());
    }

    @Test
    public void laterStartGoesStraightHome() throws IOException {
        // Marking the tutorial as shown before launch() makes the splash skip it and start
        // MainActivity directly.
        TutorialScheduler.INSTANCE.markShownToday(RuntimeEnvironment.getApplication());
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertHome(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void homeTileStartsItsModule() {
        // Built without an intent, because this test needs only the main screen and not the launch
        // path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.iv_aging).performClick();
        idle();
        // getNextStartedActivity returns null when nothing was started, which assertNotNull
        // catches before the class name is read.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AgingActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Starts FirstActivity with the launcher's intent and returns the screen it goes on to. */
    private static Intent launch() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), FirstActivity.class);
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
        // The splash is captured before idling, because afterwards it is finishing and has already
        // handed over.
        show(splash, "splash");
        idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertHome(MainActivity main) throws IOException {
        idle();
        // The nav host's primary navigation fragment is the destination now shown, so this
        // confirms home and not another start screen.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentNavHost);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof HomeFragment);
        show(main, "home");
    }

    private static void idle() {
        // Advances the fake clock by one second and runs every task due within it, including
        // posted delays of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Prints the texts the screen shows and draws it to target/screens/NAME.png. */
    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ":" + texts);
        // A decor view that was never laid out has zero size, so 480 by 800 is used instead; a
        // width of 0 gives 480.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
        // below throws and fails the test.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible view returns before its children are visited, so text inside a hidden
        // container is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are appended depth first, each quoted after a space, so two labels A and B give
        // "A" "B"; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
