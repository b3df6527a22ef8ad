/*
 * Robolectric tests of the app's general screens: the storage permission gate, the rating dialog,
 * share and privacy links, settings, the feedback form, the more-tools and downloader menus,
 * open-app buttons, back-press handling, and the ad config fetched at splash. Each test gets its
 * own StandInServer data folder named after the test method, wiped before it starts, so what one
 * test writes or serves can't reach another. @After puts back the static fields of Splash_Activity
 * and FeedClientVideoStatus that tests or the splash flow change. Most checks click a view, idle
 * the main looper, then read the next started intent, the latest toast or the latest dialog.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Activity_Settings;
import video.downloader.storydownloader.activity.Activity_Whatsapp;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Facebook_Downloader_Activity;
import video.downloader.storydownloader.activity.Feedback_Activity;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;
import video.downloader.storydownloader.activity.Splash_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;
import video.downloader.storydownloader.dp_download.activities.ActivitySearchInstaDP;
import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;
import video.downloader.storydownloader.feedback.FeedClientVideoStatus;
import video.downloader.storydownloader.hashtag.activity.HashTagHome_Activity;
import video.downloader.storydownloader.twitter.activity.Twitter_activity;

/** Home's general jobs: permission, rating, sharing, settings, feedback, more tools, the downloader menu, ad config. */
@RunWith(RobolectricTestRunner.class)
public class GeneralTest {

    /**
     * Play Store details link prefix. Tests append a package name to match the share text, the
     * rate intent and the update intent.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static File data;

    /**
     * Supplies the running method's name, which names that test's server folder.
     */
    @Rule
    public TestName test = new TestName();

    /**
     * Wipes the folder first so files left by an earlier run of the same test, such as
     * feedback.jsonl, don't change what this run sees.
     */
    @Before
    public void startServer() throws Exception {
        ProviderRoots.forget();
        data = new File("target/standin-data/General-" + test.getMethodName());
        deleteAll(data);
        StandInServer.start(data);
    }

    /**
     * These statics live for the whole JVM, so a value set by one test would leak into the next.
     * retrofit is nulled to undo the client that failedFeedbackPointsToTheStore installs.
     */
    @After
    public void resetStatics() {
        Splash_Activity.appLiveStatus = true;
        Splash_Activity.updatedStatus = true;
        Splash_Activity.newPackage = null;
        Splash_Activity.initialized = false;
        FeedClientVideoStatus.retrofit = null;
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. listFiles returns
     * null for a plain file or a missing path, which ends the recursion.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /**
     * Up to 100 rounds of 100 ms (about 10 s), sleeping before each idle so background replies
     * have time to post. It asserts at the end, so a timeout fails here rather than later.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Asserts the view had a click listener, since performClick returns true only then, and idles
     * so posted work runs. It returns the next started intent, or null when nothing was started,
     * which some tests check for.
     */
    private static Intent click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Class name of an explicit intent's target component.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void permissionGrantedGoesHome() {
        PermissionAccess_Activity screen = Robolectric.buildActivity(PermissionAccess_Activity.class).setup().get();
        // The button requests permissions with code 120; index 1 of the request is write storage.
        screen.findViewById(R.id.btn_check).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(120, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        // Robolectric doesn't deliver the result itself, so the test grants the permissions and
        // calls the callback with 0 (PERMISSION_GRANTED) for both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(120, request.requestedPermissions, new int[]{0, 0});
        assertEquals(Home_Activity.class.getName(), screen(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionDeniedForGoodOffersSettings() {
        PermissionAccess_Activity screen = Robolectric.buildActivity(PermissionAccess_Activity.class).setup().get();
        screen.findViewById(R.id.btn_check).performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // -1 is PERMISSION_DENIED for both permissions.
        screen.onRequestPermissionsResult(120, asked, new int[]{-1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric records each permission request as an activity started for result, so those
        // are skipped until the settings intent appears.
        while (settings.intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            settings = shadowOf(screen).getNextStartedActivityForResult();
        }
        // The positive button opens this app's details page in system settings with request code
        // 101, and the screen stays open.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:video.downloader.storydownloader", settings.intent.getDataString());
        assertEquals(101, settings.requestCode);
        assertFalse(screen.isFinishing());
    }

    /**
     * Opens the rating dialog from the given button, sets the stars and submits. It returns
     * whatever the submit started, and the dialog must be closed whatever the rating.
     */
    private static Intent rate(Activity activity, int button, float stars) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(stars);
        dialog.findViewById(R.id.txt_submit).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void ratingGoesToFeedbackOrStoreOnce() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Ratings of 3 and 2 lead to the feedback screen; 5 stars opens the store page.
        assertEquals(Feedback_Activity.class.getName(), screen(rate(home, R.id.btn_rateapp, 3)));
        Activity_Settings settings = Robolectric.buildActivity(Activity_Settings.class).setup().get();
        assertEquals(Feedback_Activity.class.getName(), screen(rate(settings, R.id.btn_rateapp, 2)));
        Activity_MoreTools tools = Robolectric.buildActivity(Activity_MoreTools.class).setup().get();
        Intent store = rate(tools, R.id.btn_rateapp, 5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "video.downloader.storydownloader", store.getDataString());
        // The store path records check_rate in the "wp" preferences, after which Home's rate
        // button only shows a toast.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("wp", 0).getBoolean("check_rate", false));
        home.findViewById(R.id.btn_rateapp).performClick();
        assertEquals("Already Give Rate.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndPrivacyOpenTheirIntents() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Activity[] screens = {home, Robolectric.buildActivity(Activity_MoreTools.class).setup().get(),
                Robolectric.buildActivity(Activity_Settings.class).setup().get()};
        // Settings names its share button btn_share; the other two screens use btn_shareapp.
        int[] buttons = {R.id.btn_shareapp, R.id.btn_shareapp, R.id.btn_share};
        for (int i = 0; i < screens.length; i++) {
            Intent chooser = click(screens[i], buttons[i]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // Subject is the app name; the text is the share message, a newline, and the store
            // link for this package.
            assertEquals(home.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(home.getString(R.string.share_app_message) + "\n" + STORE + "video.downloader.storydownloader",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Only the first two screens, Home and More Tools, have a privacy button.
        for (int i = 0; i < 2; i++) {
            Intent privacy = click(screens[i], R.id.btn_privacypolicy);
            assertEquals(Intent.ACTION_VIEW, privacy.getAction());
            // The host isn't fixed: the URL must be https, contain /android/ in its path and end
            // in privacy.html. The assertion message shows the actual URL on failure.
            assertTrue(privacy.getDataString(), privacy.getDataString().matches("https://[a-z.-]+/android/.*privacy.html"));
        }
    }

    @Test
    public void settingsShowVersionPathCacheAndFeedback() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs/a.jpg");
        cached.getParentFile().mkdirs();
        // 1536 bytes in the cache dir, which Settings shows as "1.5 kB" (1536 / 1024 = 1.5).
        Files.write(cached.toPath(), new byte[1536]);
        Activity_Settings settings = Robolectric.buildActivity(Activity_Settings.class).setup().get();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.txtversion)).getText().toString());
        // The promo row stays hidden while no promo has been loaded, as it is here.
        assertEquals(View.GONE, settings.findViewById(R.id.qurekaads).getVisibility());
        click(settings, R.id.version);
        assertEquals("Version is 1.0", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.downloadPath);
        // Only the folder name is checked in the download-path toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("VideosDownloader"));
        TextView size = settings.findViewById(R.id.txtcache);
        assertEquals("1.5 kB", size.getText().toString());
        // Clearing deletes the cached file, and the size label drops to "0 Bytes".
        click(settings, R.id.btn_cache);
        assertEquals("Cache cleared...", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0 Bytes", size.getText().toString());
        assertEquals(Feedback_Activity.class.getName(), screen(click(settings, R.id.btn_feed)));
    }

    /**
     * Fills both fields on a new feedback screen, presses send and returns without waiting, since
     * sending completes in the background.
     */
    private static Feedback_Activity feedback(String title, String description) {
        Feedback_Activity screen = Robolectric.buildActivity(Feedback_Activity.class).setup().get();
        screen.titleField.setText(title);
        screen.descriptionField.setText(description);
        screen.findViewById(R.id.SendEmail).performClick();
        return screen;
    }

    @Test
    public void feedbackIsSentAndKept() throws Exception {
        Feedback_Activity screen = feedback("Crash on start", "It closes at once");
        // The loading layout is visible while the send is in flight.
        assertEquals(View.VISIBLE, screen.dialogLayout.getVisibility());
        waitFor(() -> screen.dialogLayout.getVisibility() == View.GONE);
        // The folder was wiped in @Before, so this is the first entry kept; both fields clear on
        // success.
        assertEquals("Thank you for your feedback (#1)", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.titleField.getText().toString());
        assertEquals("", screen.descriptionField.getText().toString());
        // Each form is kept as a JSON line under the ads.example host folder, and the posted
        // fields include the app's package name.
        String kept = new String(Files.readAllBytes(new File(data, "ads.example/feedback.jsonl").toPath()));
        assertTrue(kept, kept.contains("\"title\":\"Crash on start\",\"description\":\"It closes at once\""));
        assertTrue(kept, kept.contains("\"package_name\":\"video.downloader.storydownloader\""));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // An empty title is refused with its own message; then an empty description gets a
        // different one, and sent never becomes true.
        Feedback_Activity screen = feedback("", "words");
        assertEquals(screen.getString(R.string.TITLE_TEXT_SET_PRE_CONDITION), ShadowToast.getTextOfLatestToast());
        screen.titleField.setText("A title");
        screen.descriptionField.setText("");
        screen.findViewById(R.id.SendEmail).performClick();
        assertEquals(screen.getString(R.string.DESCRIPTION_TEXT_SET_PRE_CONDITION), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.sent);
    }

    @Test
    public void failedFeedbackPointsToTheStore() throws Exception {
        // the feedback server can't be reached: a host that nothing serves
        FeedClientVideoStatus.retrofit = FeedClientVideoStatus.getClientfeedback().newBuilder()
                .baseUrl("https://unreachable.example/api/").build();
        // On failure the store toast shows, the loading layout hides, and the typed title stays
        // for another try.
        Feedback_Activity screen = feedback("Title", "Description");
        waitFor(() -> "Please send feedback in playstore".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.dialogLayout.getVisibility());
        assertEquals("Title", screen.titleField.getText().toString());
    }

    @Test
    public void feedbackAnsweredWithAnErrorCanBeSentAgain() throws Exception {
        // the feedback server can't keep the form (a folder where its file goes): it answers 500
        File kept = new File(data, "ads.example/feedback.jsonl");
        // mkdirs must create the folder, which would fail if a file were already there.
        assertTrue(kept.mkdirs());
        Feedback_Activity screen = feedback("Title", "Description");
        waitFor(() -> screen.dialogLayout.getVisibility() == View.GONE);
        assertEquals("Please send feedback in playstore", ShadowToast.getTextOfLatestToast());
        // With the folder gone, the same screen's button must send again and succeed; it is still
        // #1 because the failed try kept nothing.
        assertTrue(kept.delete());
        screen.findViewById(R.id.SendEmail).performClick();
        waitFor(() -> "Thank you for your feedback (#1)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreToolsOpenTheirScreens() {
        Robolectric.buildActivity(Home_Activity.class).setup();
        Activity_MoreTools tools = Robolectric.buildActivity(Activity_MoreTools.class).setup().get();
        assertEquals(HashTagHome_Activity.class.getName(), screen(click(tools, R.id.hashtag_lin)));
        assertEquals(DPTabsActivity.class.getName(), screen(click(tools, R.id.dp_generator_lin)));
        assertEquals(ActivitySearchInstaDP.class.getName(), screen(click(tools, R.id.dp_download)));
        // The back image finishes the screen.
        click(tools, R.id.img_back);
        assertTrue(tools.isFinishing());
    }

    @Test
    public void downloaderMenuOpensSitesAndSearch() {
        Robolectric.buildActivity(Home_Activity.class).setup();
        Downloader_Main_Activity menu = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        int[] buttons = {R.id.whatsapp, R.id.insta, R.id.facebook, R.id.twitter_click};
        Class<?>[] screens = {Activity_Whatsapp.class, Instagram_Downloader_Activity.class,
                Facebook_Downloader_Activity.class, Twitter_activity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), screen(click(menu, buttons[i])));
        }
        ((EditText) menu.findViewById(R.id.search_et)).setText("some user");
        // The space in the query becomes % in the extra: "some user" gives "some%user".
        Intent search = click(menu, R.id.search_button);
        assertEquals(ActivityDPLoading.class.getName(), screen(search));
        assertEquals("some%user", search.getStringExtra("search"));
    }

    @Test
    public void openAppButtonsStartTheInstalledAppOrSayItIsMissing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Downloader_Main_Activity menu = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        // Parallel arrays, one entry per site: the menu button reaching the site screen, that
        // screen's open-app button, the app's package, and the toast shown when the app is absent.
        int[] screens = {R.id.insta, R.id.facebook, R.id.twitter_click, R.id.whatsapp};
        int[] buttons = {R.id.LLOpenInstagram, R.id.LLOpenFacebbook, R.id.LLOpenTwitter, R.id.btn_wp};
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.twitter.android", "com.whatsapp"};
        String[] missing = {"App not found", "App not found", "App not found", "Whatsapp not found"};
        ShadowPackageManager packages = shadowOf(menu.getPackageManager());
        for (int i = 0; i < apps.length; i++) {
            Intent open = click(menu, screens[i]);
            // Builds the site screen from the started intent itself so it receives the same
            // extras.
            Activity screen = Robolectric.buildActivity(Class.forName(screen(open)).asSubclass(Activity.class), open).setup().get();
            int toasts = ShadowToast.shownToastCount();
            // With the package absent, the button starts nothing and shows exactly one toast.
            assertNull(click(screen, buttons[i]));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());

            // the app as a device has it: its package with a MAIN/LAUNCHER activity
            PackageInfo app = new PackageInfo();
            // Once the package has an activity matching MAIN/LAUNCHER, the same click starts that
            // component.
            app.packageName = apps[i];
            packages.installPackage(app);
            ComponentName launcher = new ComponentName(apps[i], apps[i] + ".Main");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, main);
            assertEquals(launcher, click(screen, buttons[i]).getComponent());
        }
    }

    @Test
    public void downloaderBackWaitsForTheLoadingDialogWhenCheckAdIsSet() {
        // With check_ad set in the app's shared prefs, back shows a loading dialog instead of
        // finishing at once.
        VideoApplication.prefsEditor.putBoolean("check_ad", true).commit();
        Downloader_Main_Activity menu = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        click(menu, R.id.img_back);
        assertTrue(menu.loadingDialog.isShowing());
        assertFalse(menu.isFinishing());
        // Advancing the clock 2 s lets the delayed step close the dialog and finish the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(menu.loadingDialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void homeBackTwiceWithinTwoSecondsLeaves() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // The first press only toasts.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2.1 s the window has passed, so the next press counts as a first press again and
        // doesn't finish; the immediate press after it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adConfigIsStoredAndDrivesUpdateDialogAndPromo() throws Exception {
        new File(data, "ads-config.example").mkdirs();
        // Config with admob interstitial and native ids, a click counter of 4, back-press ads on,
        // app_live_status and updated_status false, and a new package name.
        Files.writeString(new File(data, "ads-config.example/ads-config.json").toPath(), "{\"14\":{\"publisher_id\":1,"
            + "\"user_click_counter\":4,\"back_press_ads\":true,\"app_live_status\":false,\"updated_status\":false,"
            + "\"new_package\":\"com.example.newapp\",\"publishers\":{\"admob\":{\"interstitial\":{\"id\":\"inter-7\"},"
            + "\"native\":{\"id\":\"native-7\"},\"qureka\":{\"id\":\"true\"}}}}}");
        new File(data, "adserver.example").mkdirs();
        // Promo JSON with flage true and the URL that the settings promo button opens later.
        Files.writeString(new File(data, "adserver.example/qureka-ad.json").toPath(),
            "{\"flage\":true,\"image\":\"https://media.example/promo.png\",\"title\":\"Quiz\",\"url\":\"https://media.example/quiz\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // Splash fetches the config in the background; once newPackage arrives, the other values
        // the same fetch stores are checked.
        waitFor(() -> "com.example.newapp".equals(Splash_Activity.newPackage));
        assertEquals("inter-7", VideoApplication.prefs.getString("Admob_interstitial_Id", null));
        assertEquals("native-7", VideoApplication.getNativeAdId());
        assertEquals(4, VideoApplication.prefs.getInt("Count_Click", 0));
        assertTrue(VideoApplication.prefs.getBoolean("check_ad", false));
        assertFalse(Splash_Activity.appLiveStatus);

        // With updated_status false, Home shows the update dialog, whose button opens the store
        // page of new_package.
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.btnUpdate).performClick();
        assertEquals(STORE + "com.example.newapp", shadowOf(home).getNextStartedActivity().getDataString());

        // the application's start asks for the promo: start it again now that the stand-in serves it
        RuntimeEnvironment.getApplication().onCreate();
        // promoUrl is set once the promo JSON arrives; Settings then shows qurekaads, and its
        // qureka button opens that URL.
        waitFor(() -> "https://media.example/quiz".equals(VideoApplication.promoUrl));
        Activity_Settings settings = Robolectric.buildActivity(Activity_Settings.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.qurekaads).getVisibility());
        Intent promo = click(settings, R.id.qureka);
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://media.example/quiz", promo.getDataString());
    }
}
