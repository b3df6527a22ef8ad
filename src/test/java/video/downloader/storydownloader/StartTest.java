/*
 * Drives the app's first screens under Robolectric. Splash_Activity must start Home_Activity when
 * storage access is granted and PermissionAccess_Activity when it is not, and each of
 * Home_Activity's five buttons must start its own screen. Every check reads the started intent
 * through nextStarted, which polls instead of reading once, so a start that is posted later is
 * still caught.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.downloader.storydownloader.activity.ActivityWebBrowser;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Activity_Settings;
import video.downloader.storydownloader.activity.Creation_Activity;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;
import video.downloader.storydownloader.activity.Splash_Activity;

/** The start: Splash to Home (or the permission screen), and Home's buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs the main looper's pending work and then looks for a started activity, up to 50 times,
     * so the wait is about five seconds of real time. It returns null if nothing arrives, and
     * callers turn that into an assertNotNull failure.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep gives work on other threads time to post back before the next idle
            // runs it.
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void splashGoesHomeWithStorageGranted() throws Exception {
        // Granting both storage permissions on the application shadow selects the Home_Activity
        // branch; the next test leaves them ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        // The splash finishes as it hands off, so it does not stay in the back stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForStorageWithoutIt() throws Exception {
        // Nothing is granted here, and Robolectric denies permissions that were never granted, so
        // the permission screen is expected.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(PermissionAccess_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // buttons and screens are parallel arrays: the i-th id must open the i-th class, so the
        // two must be edited together.
        int[] buttons = {R.id.VideoDownloader, R.id.btn_web, R.id.moreTools, R.id.btn_setting, R.id.btn_creation};
        Class<?>[] screens = {Downloader_Main_Activity.class, ActivityWebBrowser.class, Activity_MoreTools.class,
                Activity_Settings.class, Creation_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            View button = home.findViewById(buttons[i]);
            // performClick returns true only when a click listener is attached, so this also
            // checks that each button is wired.
            assertTrue(button.performClick());
            // Each click's intent is taken off the queue before the next click, which keeps the
            // queue in step with the loop index.
            Intent next = nextStarted(home);
            // The class name is the failure message, so a missing start names the button's screen.
            assertNotNull(screens[i].getSimpleName(), next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
