/*
 * Walks the profile-picture download feature screen by screen under Robolectric. Each test gets
 * its own data folder and server, a cleared static AppPreferences instance and a reset Picasso
 * singleton, so no state carries over from earlier tests. Where a screen's own request cannot
 * succeed here, the test builds that screen's callback directly and hands it the JSON the request
 * would return. NotedLoading records which search methods run, so the fallback order can be
 * checked. waitFor pumps the main looper and sleeps in real time, because image loads finish on
 * other threads.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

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
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.velnodor.handlers.ImageShowProfileCallback;
import app.velnodor.handlers.LoadingUsersCallback;
import app.velnodor.handlers.SearchResultsCallback;
import app.network.AppPreferences;
import standin.StandInServer;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;
import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;
import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;
import video.downloader.storydownloader.dp_download.activities.ActivityMediumQuality;
import video.downloader.storydownloader.dp_download.activities.ActivitySearchInstaDP;
import video.downloader.storydownloader.dp_download.models.Model_InstaUser;

/**
 * The profile-picture downloader: search, results, medium and HD picture, download and login. Its
 * search and HD hosts are hidden: those requests fail here, and their answers are handed to
 * the screens' own parsing.
 */
@RunWith(RobolectricTestRunner.class)
public class DpDownloadTest {

    /** The results screen, noting which of its requests it makes. */
    public static class NotedLoading extends ActivityDPLoading {
        /**
         * Filled in call order. Only the three overridden methods add entries, so any other search
         * method leaves no trace.
         */
        final List<String> requests = new ArrayList<>();

        @Override
        public void search0() {
            // The name is recorded before calling through, so when one search moves on to the
            // next, the list keeps the order in which they started.
            requests.add("search0");
            super.search0();
        }

        @Override
        public void search2() {
            requests.add("search2");
            super.search2();
        }

        @Override
        public void search3() {
            requests.add("search3");
            super.search3();
        }
    }

    @Rule
    public TestName name = new TestName();
    private File data;

    @Before
    public void setUp() throws Exception {
        // The method name plus nanoTime keeps each test's served files apart.
        data = new File("target/standin-data/DpDownloadTest/" + name.getMethodName() + System.nanoTime());
        StandInServer.start(data);
        // Clears the static AppPreferences instance an earlier test may have left.
        AppPreferences.instance = null;
        // the process start: Picasso's provider hands it this run's context
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs up to 200 rounds, each of 50 ms of looper time plus a 50 ms real sleep, which is about
     * 10 s of real time. Unlike DpCreatorTest's helper, it throws an AssertionError naming what
     * was awaited when time runs out.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // the clock moves too: Picasso's dispatcher batches its answers after a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(what);
    }

    /** A picture the stand-in server serves at https://media.example/path. */
    private String picture(String path) throws Exception {
        File file = new File(data, "media.example/" + path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return "https://media.example/" + path;
    }

    /**
     * The screens read the user as a JSON string in the "user" extra. This builds it with Gson
     * from a Model_InstaUser with pk 42, fixed names and the given picture URL.
     */
    private static Intent withUser(Class<?> screen, String pictureUrl) {
        Model_InstaUser user = new Model_InstaUser();
        user.pk = 42;
        user.username = "some.one";
        user.full_name = "Some One";
        user.profile_pic_url = pictureUrl;
        return new Intent(app(), screen).putExtra("user", new Gson().toJson(user));
    }

    private static AlertDialog loginDialog() throws InterruptedException {
        // Waits until a dialog is actually showing, then identifies it as the login prompt by its
        // message text.
        waitFor("the login dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.strLoginMsg), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        // performClick returns true only when a click listener ran. The idle afterwards runs
        // whatever work the button posted.
        assertTrue(dialog.getButton(button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchCleansTheQueryAndOpensTheResults() throws Exception {
        Activity_MoreTools tools = Robolectric.buildActivity(Activity_MoreTools.class).setup().get();
        tools.findViewById(R.id.dp_download).performClick();
        Intent open = shadowOf(tools).getNextStartedActivity();
        assertEquals(ActivitySearchInstaDP.class.getName(), open.getComponent().getClassName());
        ActivitySearchInstaDP search = Robolectric.buildActivity(ActivitySearchInstaDP.class, open).setup().get();
        search.findViewById(R.id.search).performClick();
        // An empty query starts nothing.
        assertNull(shadowOf(search).getNextStartedActivity());
        // (a pasted profile link is recognised by a marker the code keeps encrypted: not built here)
        ((EditText) search.findViewById(R.id.search_et)).setText("some.one");
        search.findViewById(R.id.search_button).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityDPLoading.class.getName(), results.getComponent().getClassName());
        // A plain username is passed on unchanged.
        assertEquals("some.one", results.getStringExtra("search"));

        Downloader_Main_Activity main = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        ((EditText) main.findViewById(R.id.search_et)).setText("some one+two");
        main.findViewById(R.id.search_button).performClick();
        Intent fromMain = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDPLoading.class.getName(), fromMain.getComponent().getClassName());
        // From the main screen, the space and the plus sign each become %, so "some one+two"
        // arrives as "some%one%two".
        assertEquals("some%one%two", fromMain.getStringExtra("search"));
    }

    @Test
    public void resultsListTheUsersAndARowOpensTheirPicture() throws Exception {
        Intent intent = new Intent(app(), ActivityDPLoading.class).putExtra("search", "some");
        ActivityDPLoading loading = Robolectric.buildActivity(ActivityDPLoading.class, intent).setup().get();
        // The callback is built by hand and given the JSON a search would return: two users, and
        // only the first is verified.
        new SearchResultsCallback(loading).onResponse("{\"users\":["
                + "{\"user\":{\"pk\":42,\"username\":\"some.one\",\"full_name\":\"Some One\",\"is_verified\":true,\"profile_pic_url\":\"https://media.example/a.jpg\"}},"
                + "{\"user\":{\"pk\":43,\"username\":\"some.two\",\"full_name\":\"Some Two\",\"profile_pic_url\":\"https://media.example/b.jpg\"}}]}");
        RecyclerView list = loading.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080x1920 so that its view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, loading.findViewById(R.id.TextView1).getVisibility());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("some.one", ((TextView) first.findViewById(R.id.usernameTv)).getText().toString());
        assertEquals("Some Two", ((TextView) second.findViewById(R.id.fullnameTv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.verifiedIcon).getVisibility());
        // An unverified user's badge is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.verifiedIcon).getVisibility());
        second.performClick();
        Intent medium = shadowOf(loading).getNextStartedActivity();
        assertEquals(ActivityMediumQuality.class.getName(), medium.getComponent().getClassName());
        // The tapped row's user is passed on as JSON in the user extra.
        assertEquals("some.two", new Gson().fromJson(medium.getStringExtra("user"), Model_InstaUser.class).username);
        // a later answer with no users: the old rows go
        new LoadingUsersCallback(loading).onResponse("{\"message\":\"login_required\",\"status\":\"fail\"}");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // After a fresh layout, no rows remain.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aFailedSearchFallsBackInTheCodesOrderToTheLoginDialog() throws Exception {
        Intent intent = new Intent(app(), NotedLoading.class).putExtra("search", "some");
        NotedLoading loading = Robolectric.buildActivity(NotedLoading.class, intent).setup().get();
        // Every search request fails here, so the screen falls through to the login dialog.
        AlertDialog dialog = loginDialog();
        // search0 fails to search1 (final, not noted), then search2, search3, the dialog
        assertEquals(List.of("search0", "search2", "search3"), loading.requests);
        // TextView1 is visible again once the searches have failed.
        assertEquals(View.VISIBLE, loading.findViewById(R.id.TextView1).getVisibility());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button closes the results screen.
        assertTrue(loading.isFinishing());
    }

    @Test
    public void loginStoresTheSiteCookiesAndSearchesAgain() throws Exception {
        Intent intent = new Intent(app(), NotedLoading.class).putExtra("search", "some");
        NotedLoading loading = Robolectric.buildActivity(NotedLoading.class, intent).setup().get();
        press(loginDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(loading).getNextStartedActivityForResult();
        assertEquals(ActivityLoginAuth.class.getName(), started.intent.getComponent().getClassName());
        // The login screen is started for a result with request code 10.
        assertEquals(10, started.requestCode);
        ActivityLoginAuth login = InstagramTest.signIn(started.intent);
        // The cookie string is stored under the key pull in the default preferences.
        assertEquals("ds_user_id=42; sessionid=sess42;", PreferenceManager.getDefaultSharedPreferences(app()).getString("pull", ""));
        SharedPreferences insta = app().getSharedPreferences("AllInOneDownloader", 0);
        assertEquals("tok", insta.getString("csrf", ""));
        assertEquals("sess42", insta.getString("session_id", ""));
        assertEquals("42", insta.getString("user_id", ""));
        assertTrue(insta.getBoolean("IsInstaLogin", false));
        // Cleared so that only the requests made after the login result are checked.
        loading.requests.clear();
        shadowOf(loading).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // logged in: the search with the cookie runs again
        assertEquals(List.of("search3"), loading.requests);
    }

    @Test
    public void mediumPictureLoadsRetriesAndOpensTheHdScreen() throws Exception {
        String url = "https://media.example/dp/some.one.jpg";
        ActivityMediumQuality medium = Robolectric.buildActivity(ActivityMediumQuality.class, withUser(ActivityMediumQuality.class, url)).setup().get();
        View retry = medium.findViewById(R.id.btnRetry);
        TextView loadingText = medium.findViewById(R.id.tvLoading);
        // No file is served yet, so the first load fails and the retry button appears.
        waitFor("the retry button", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals("Error on loading image", loadingText.getText().toString());
        // The caption joins "@" plus the username and the full name with a line break.
        assertEquals("@some.one\nSome One", ((TextView) medium.findViewById(R.id.a1)).getText().toString());
        // The picture is created only now, so the retry can load it.
        picture("dp/some.one.jpg");
        retry.performClick();
        waitFor("the picture", () -> loadingText.getVisibility() == View.GONE);
        assertEquals(View.GONE, medium.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
        assertNotNull(((ImageView) medium.findViewById(R.id.photo_view)).getDrawable());
        medium.findViewById(R.id.button).performClick();
        Intent hd = shadowOf(medium).getNextStartedActivity();
        assertEquals(ActivityDPImageShow.class.getName(), hd.getComponent().getClassName());
        // The same user, picture URL included, is passed on to the HD screen.
        assertEquals(url, new Gson().fromJson(hd.getStringExtra("user"), Model_InstaUser.class).profile_pic_url);
        assertTrue(medium.isFinishing());
    }

    @Test
    public void hdPictureIsDownloadedOnceStorageIsAllowed() throws Exception {
        String hd = picture("hd/some.one.jpg");
        // An empty picture URL; the HD URL arrives only through the callback below.
        ActivityDPImageShow show = Robolectric.buildActivity(ActivityDPImageShow.class, withUser(ActivityDPImageShow.class, "")).setup().get();
        View download = show.findViewById(R.id.button);
        // the hidden lookups fail; the user-info answer they would give, handed to the parsing
        loginDialog();
        // Download stays disabled until an HD URL has been handed over.
        assertFalse(download.isEnabled());
        new ImageShowProfileCallback(show).onResponse("{\"user\":{\"hd_profile_pic_url_info\":{\"url\":\"" + hd + "\"}}}");
        waitFor("the HD picture", download::isEnabled);
        download.performClick();
        // refused: the screen offers to ask again, the user cancels
        ShadowActivity.PermissionsRequest asked = shadowOf(show).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The denial is passed straight to the screen's permission-result handler.
        show.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.strStoragePermission), shadowOf(again).getMessage().toString());
        press(again, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isShowing());
        // allowed afterwards: the next tap saves the picture
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download.performClick();
        waitFor("the download", show::isFinishing);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader/Insta_Saver").listFiles();
        assertEquals(1, saved.length);
        // The file is saved as the username, an underscore, digits and .jpg.
        assertTrue(saved[0].getName().matches("some\\.one_\\d+\\.jpg"));
        // Same length as the served file, so the whole file was copied.
        assertEquals(new File(data, "media.example/hd/some.one.jpg").length(), saved[0].length());
        // The media scanner was told about the new file.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(app().getString(R.string.strImageDownloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedHdLookupAsksToLogIn() throws Exception {
        ActivityDPImageShow show = Robolectric.buildActivity(ActivityDPImageShow.class, withUser(ActivityDPImageShow.class, "https://media.example/x.jpg")).setup().get();
        AlertDialog dialog = loginDialog();
        // No HD URL has arrived, so download stays disabled.
        assertFalse(show.findViewById(R.id.button).isEnabled());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(show).getNextStartedActivityForResult();
        assertEquals(ActivityLoginAuth.class.getName(), started.intent.getComponent().getClassName());
        // The login screen is started with the LogIn extra set to true.
        assertTrue(started.intent.getBooleanExtra("LogIn", false));
        // back from login without a session: the screen closes
        shadowOf(show).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(show.isFinishing());
    }
}
