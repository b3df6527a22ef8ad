/*
 * Robolectric tests drive the Facebook downloader screen end to end. Each test writes media into
 * its own data folder, which is passed to StandInServer.start. It then opens the screen through
 * Downloader_Main_Activity's facebook button and works the UI by clicking views, dialogs and
 * started intents. Finally it compares the bytes saved in the app's download folder with the bytes
 * it wrote. setUp runs before each test and prepares permissions, storage, both folders and the
 * server; tearDown only unregisters the fragment from the EventBus. Background work moves forward
 * through idle and waitFor, and login is either written straight into prefs and cookies (logIn) or
 * done through the login screen's WebView callbacks (logInOnTheScreen).
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.facebook.fragment.FacebookFragment;
import app.facebook.fragment.FbPageFetcher;
import app.facebook.fragment.StoryPrefs;
import app.helper.AppUtils;
import standin.StandInServer;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Facebook_Downloader_Activity;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.fbnewmodule.MainLoginScreen;

/** The Facebook downloader: posts by link, the last file, login and logout, stories, the downloads tab. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    /**
     * Gives the running test method's name, which setUp uses to give each test a separate data
     * folder.
     */
    @Rule
    public final TestName test = new TestName();
    /**
     * Per-test folder; store writes files under its media.example subfolder, and tests add or
     * delete files there while the screen is open.
     */
    private File data;
    /**
     * The app's download folder as AppUtils reports it; every saved-file assertion reads from
     * here.
     */
    private File saved;
    /**
     * screen, fragment and page are set only by open(), so they stay null in a test that fails
     * before open() completes.
     */
    private Facebook_Downloader_Activity screen;
    private FacebookFragment fragment;
    private View page;

    @Before
    public void setUp() throws Exception {
        ProviderRoots.forget();
        // Grants both storage permissions up front, so the app's storage checks find them already
        // granted and no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AppUtils keeps the folder of the first test's storage: keep this test's storage there too.
        saved = new File(AppUtils.downloadFolderPath);
        // Three getParentFile steps up from the download folder give the storage root, so
        // Robolectric's external storage and AppUtils' folder agree. The folder must sit at least
        // three levels deep, or a null parent makes toPath throw.
        ShadowEnvironment.setExternalStorageDirectory(saved.getParentFile().getParentFile().getParentFile().toPath());
        // Keyed by method name, so files one test stores never show up in another.
        data = new File("target/standin-data/Facebook-" + test.getMethodName());
        // Both folders are emptied so a previous run's media or saved files cannot satisfy this
        // run's assertions.
        for (File folder : new File[]{data, saved}) {
            if (folder.exists()) {
                // Files.walk yields the folder before its contents; reverse order puts the deepest
                // paths first, so each file is deleted before its parent directory, and the folder
                // itself goes last.
                Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // Started only after the data folder is emptied; files are stored after this call.
        StandInServer.start(data);
    }

    /** The screen is left open (the build's lifecycle library can't stop it): only its bus subscriber goes. */
    @After
    public void tearDown() {
        // Null when open() never ran, as in a test that failed early; unregistering keeps the bus
        // from delivering events to a fragment from a finished test.
        if (fragment != null) {
            EventBus.getDefault().unregister(fragment);
        }
    }

    /**
     * Writes size bytes at data/media.example/path and returns them for byte-for-byte comparison.
     * Byte i is (byte)(path.hashCode() + i), so only the low 8 bits count, the pattern repeats
     * every 256 bytes, and different paths usually start at different values. A size of 0 writes
     * an empty file.
     */
    private byte[] store(String path, int size) throws Exception {
        File file = new File(data, "media.example/" + path);
        // Creates nested folders such as someone/videos/101/sd that the path names.
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (path.hashCode() + i);
        }
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    /**
     * Seeds a logged-in session without the login screen: StoryPrefs login and c_user, the
     * app-wide FbCOOKIES_Id preference, and the m.facebook.com cookies. The tests call it before
     * open() so the screen starts in that state.
     */
    private void logIn(String user) {
        new StoryPrefs(RuntimeEnvironment.getApplication()).setPref("login", "true");
        new StoryPrefs(RuntimeEnvironment.getApplication()).setPref("c_user", user);
        // commit writes synchronously, so the value is readable as soon as the screen opens.
        VideoApplication.prefsEditor.putString("FbCOOKIES_Id", "c_user=" + user + "; xs=secret").commit();
        // setCookie takes one name=value pair per call, so c_user and xs are set separately.
        CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=" + user);
        CookieManager.getInstance().setCookie("https://m.facebook.com", "xs=secret");
    }

    /** Downloader_Main_Activity's facebook button, then the screen it starts. */
    private void open() throws Exception {
        // setup() takes the main activity through create, start and resume, so its buttons are
        // laid out and clickable.
        Downloader_Main_Activity main = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        main.findViewById(R.id.facebook).performClick();
        // The click only records the intent; building the screen from that same intent passes
        // along whatever extras the main activity put on it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Facebook_Downloader_Activity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(Facebook_Downloader_Activity.class, intent).setup().get();
        // Runs 300 ms of posted and delayed main-thread work so the fragment is attached before it
        // is searched for.
        idle(300);
        // get() throws NoSuchElementException if no FacebookFragment was added, which fails the
        // test here rather than later.
        fragment = (FacebookFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FacebookFragment).findFirst().get();
        page = fragment.requireView();
    }

    private void idle(long ms) {
        // Advances the paused main looper's clock and runs every task that falls due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls done up to 100 times. Each round sleeps 100 ms of real time, letting background
     * threads such as downloads progress, then idles the looper 100 ms so their posted callbacks
     * run. The final assertTrue fails the test if done is still false after about ten seconds; if
     * it turns true after the third round, the loop stops at i = 3.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Types the link into et_pastlint and presses btn_download. The short idle runs only the
     * click's immediate work; callers wait for results with waitFor.
     */
    private void enter(String link) {
        ((TextView) page.findViewById(R.id.et_pastlint)).setText(link);
        page.findViewById(R.id.btn_download).performClick();
        idle(100);
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Also requires the wanted view, because an earlier dialog can still be the latest one while
     * the new dialog is pending.
     */
    private Dialog latestWith(int id) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The screen wraps its share intent in a chooser; the inner intent carries the type and stream
     * that tests check.
     */
    private Intent shared(Activity activity) {
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void videoByLinkOffersSdAndHdAndSavesTheChosenOne() throws Exception {
        // 1536 and 3072 bytes are expected to show as 1.5 KiB (1536 / 1024) and 3.0 KiB; cover.jpg
        // sits beside the two quality folders.
        store("someone/videos/101/sd/clip_sd.mp4", 1536);
        byte[] hd = store("someone/videos/101/hd/clip_hd.mp4", 3072);
        store("someone/videos/101/cover.jpg", 10);
        open();
        enter("https://m.facebook.com/someone/videos/101/");
        Dialog quality = latestWith(R.id.txt_sdtitle);
        assertEquals("clip_sd.mp4", text(quality, R.id.txt_sdtitle));
        assertEquals("1.5 KiB", text(quality, R.id.txt_sddetails));
        assertEquals("clip_hd.mp4", text(quality, R.id.txt_hdtitle));
        assertEquals("3.0 KiB", text(quality, R.id.txt_hddetails));
        quality.findViewById(R.id.btn_hddownload).performClick();
        TextView name = page.findViewById(R.id.txtname);
        waitFor(() -> name.getText().toString().equals("clip_hd.mp4"));
        assertFalse(quality.isShowing());
        // A dialog with a seekbar was shown during the download and is closed once it ends.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.seekbar) != null && !d.isShowing()));
        assertArrayEquals(hd, Files.readAllBytes(new File(saved, "clip_hd.mp4").toPath()));
        // Only the chosen HD file is saved.
        assertFalse(new File(saved, "clip_sd.mp4").exists());
        assertTrue(page.findViewById(R.id.rl_saveview).isShown());
        assertTrue(page.findViewById(R.id.play).isShown());
        // The link field is emptied after a successful download.
        assertEquals("", ((TextView) page.findViewById(R.id.et_pastlint)).getText().toString());
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
        // A video with no HD version offers SD alone.
        store("someone/videos/102/sd/old_sd.mp4", 10);
        enter("https://m.facebook.com/someone/videos/102/");
        quality = latestWith(R.id.txt_sdtitle);
        // With only an sd file stored for 102, the HD button is hidden and the SD button stays
        // visible.
        assertTrue(quality.findViewById(R.id.btn_sddownload).isShown());
        assertFalse(quality.findViewById(R.id.btn_hddownload).isShown());
    }

    @Test
    public void photoFromTheClipboardIsSavedThenOpensAndShares() throws Exception {
        byte[] photo = store("someone/posts/7/photo.jpg", 500);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/someone/posts/7/"));
        // open() alone starts the download: the link comes from the clipboard set above, with no
        // enter call.
        open();
        TextView name = page.findViewById(R.id.txtname);
        waitFor(() -> name.getText().toString().equals("photo.jpg"));
        assertArrayEquals(photo, Files.readAllBytes(new File(saved, "photo.jpg").toPath()));
        // The play icon shows only for videos, so it is hidden for a jpg.
        assertFalse(page.findViewById(R.id.play).isShown());
        page.findViewById(R.id.rl_saveview).performClick();
        Intent viewer = started(screen);
        assertEquals(ViewImage_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(saved, "photo.jpg").getPath(), new File(viewer.getStringExtra("path")).getPath());
        assertEquals("wp", viewer.getStringExtra("check"));
        page.findViewById(R.id.shareimg).performClick();
        Intent share = shared(screen);
        assertEquals("image/jpeg", share.getType());
        // The shared stream's URI ends with the saved file's name.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("photo.jpg"));
    }

    @Test
    public void emptyForeignAndMediaLessLinksAreRefused() throws Exception {
        open();
        // Three refusals in turn: an empty link shows enter_url, a host other than facebook shows
        // enter_valid_url, and a facebook link with nothing stored under videos/999 opens the
        // login bottom sheet.
        enter("");
        assertEquals(screen.getString(R.string.enter_url), text(latestWith(R.id.text1), R.id.text1));
        enter("https://example.com/someone/videos/101/");
        assertEquals(screen.getString(R.string.enter_valid_url), text(latestWith(R.id.text1), R.id.text1));
        enter("https://www.facebook.com/someone/videos/999/");
        Dialog sheet = latestWith(R.id.btn_loginFacebook);
        assertTrue(sheet instanceof BottomSheetDialog);
        sheet.findViewById(R.id.btn_loginFacebook).performClick();
        assertEquals(MainLoginScreen.class.getName(), started(screen).getComponent().getClassName());
    }

    /** The login switch's button, the login screen it starts, the site's cookies, and back to the tray. */
    private void logInOnTheScreen() throws Exception {
        // A finished page with no c_user cookie leaves the login screen open. Once the c_user and
        // xs cookies exist, the next finished page closes it with RESULT_OK. receiveResult then
        // hands that result back to the screen under the same intent it started.
        page.findViewById(R.id.btn_loginFB).performClick();
        Intent intent = started(screen);
        assertEquals(MainLoginScreen.class.getName(), intent.getComponent().getClassName());
        MainLoginScreen login = Robolectric.buildActivity(MainLoginScreen.class, intent).setup().get();
        // The site sets its cookies in the WebView; the page that follows the sign-in finishes loading.
        shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, MainLoginScreen.LOGIN_URL);
        assertFalse(login.isFinishing());
        // 1001 is the user id that prefs and the stored-cookie string are later checked against.
        CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=1001");
        CookieManager.getInstance().setCookie("https://m.facebook.com", "xs=secret");
        shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, "https://m.facebook.com/home.php");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        idle(100);
    }

    /**
     * Reads the username of each laid-out child in order; RecyclerView keeps only attached
     * children, so this lists what is laid out, not the whole adapter.
     */
    private static List<String> owners(RecyclerView tray) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tray.getChildCount(); i++) {
            names.add(((TextView) tray.getChildAt(i).findViewById(R.id.username)).getText().toString());
        }
        return names;
    }

    @Test
    public void loginStoresTheSessionAndLogoutClearsIt() throws Exception {
        // Storing bob's profile.jpg is what makes bob appear in the tray after login.
        store("stories/bob/profile.jpg", 10);
        open();
        Switch loginSwitch = page.findViewById(R.id.SwitchLoginfb);
        assertFalse(loginSwitch.isChecked());
        logInOnTheScreen();
        StoryPrefs prefs = new StoryPrefs(RuntimeEnvironment.getApplication());
        assertEquals("1001", prefs.getPref("c_user"));
        assertTrue(VideoApplication.getFbCookies().contains("c_user=1001"));
        assertTrue(loginSwitch.isChecked());
        assertTrue(page.findViewById(R.id.storyll).isShown());
        RecyclerView tray = page.findViewById(R.id.RVStoryList);
        waitFor(() -> tray.getChildCount() == 1);
        assertEquals(Arrays.asList("bob"), owners(tray));

        page.findViewById(R.id.btn_loginFB).performClick();
        // Logout asks for confirmation; button1 is the positive button's id, and waiting for it
        // returns the confirm dialog.
        AlertDialog confirm = (AlertDialog) latestWith(android.R.id.button1);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(prefs.isLoggedIn());
        // Logout leaves no cookie at all for the site, so getCookie returns null.
        assertNull(CookieManager.getInstance().getCookie("https://m.facebook.com"));
        assertEquals("", VideoApplication.getFbCookies());
        assertFalse(loginSwitch.isChecked());
        assertFalse(page.findViewById(R.id.storyll).isShown());
        // Signed out, the site's other cookies name no user and its page holds no form token.
        CookieManager.getInstance().setCookie("https://m.facebook.com", "datr=abc");
        CookieManager.getInstance().setCookie("https://m.facebook.com", "sb=xyz");
        FbPageFetcher fetcher = new FbPageFetcher(screen);
        // With no c_user cookie, userId is the four-letter string "null", not a null reference,
        // and the token fetch returns "error".
        assertEquals("null", fetcher.getUserSession().userId);
        assertEquals("error", fetcher.fetchDtsgToken());

        // a new owner posts; a second login on the same screen asks the tray from its first page
        store("stories/erin/profile.jpg", 10);
        logInOnTheScreen();
        waitFor(() -> tray.getChildCount() == 2);
        assertEquals(Arrays.asList("bob", "erin"), owners(tray));
        // The tray is stored under "stories" plus the user id, here stories1001, and holds both
        // owners after the second login.
        String stored = prefs.getPref("stories1001");
        assertTrue(stored.contains("bob") && stored.contains("erin"));
    }

    @Test
    public void storiesOfATrayOwnerDownload() throws Exception {
        // The user 1001 has a folder too, yet the tray waits for exactly one owner, alice.
        store("stories/1001/profile.jpg", 10);
        store("stories/alice/profile.jpg", 10);
        byte[] photo = store("stories/alice/a.jpg", 700);
        store("stories/alice/b.mp4", 900);
        logIn("1001");
        open();
        RecyclerView tray = page.findViewById(R.id.RVStoryList);
        waitFor(() -> tray.getChildCount() == 1);
        assertEquals("alice", ((TextView) tray.getChildAt(0).findViewById(R.id.username)).getText().toString());
        tray.getChildAt(0).findViewById(R.id.dp).performClick();
        RecyclerView stories = page.findViewById(R.id.RVUserStories);
        waitFor(() -> stories.isShown() && stories.getChildCount() == 2);
        // Items follow a.jpg then b.mp4, and only the video item shows iv_play.
        assertFalse(stories.getChildAt(0).findViewById(R.id.iv_play).isShown());
        assertTrue(stories.getChildAt(1).findViewById(R.id.iv_play).isShown());

        stories.getChildAt(0).findViewById(R.id.tv_download).performClick();
        waitFor(() -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        // The saved name is "story_" plus the file name on the site.
        assertArrayEquals(photo, Files.readAllBytes(new File(saved, "story_a.jpg").toPath()));
        // After the download, the item shows llshare.
        assertTrue(stories.getChildAt(0).findViewById(R.id.llshare).isShown());
        stories.getChildAt(0).performClick();
        Intent viewer = started(screen);
        assertEquals(ViewImage_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(saved, "story_a.jpg").getPath(), new File(viewer.getStringExtra("path")).getPath());

        // The video is gone from the site by the time it is asked for.
        new File(data, "media.example/stories/alice/b.mp4").delete();
        stories.getChildAt(1).findViewById(R.id.tv_download).performClick();
        waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(saved, "story_b.mp4").exists());
        // After the failure, the download button stays visible on the item.
        assertTrue(stories.getChildAt(1).findViewById(R.id.tv_download).isShown());
    }

    @Test
    public void remoteStoryVideoSavesFromThePlayerToFacebookSaver() throws Exception {
        store("stories/1001/profile.jpg", 10);
        store("stories/alice/profile.jpg", 10);
        byte[] video = store("stories/alice/v.mp4", 900);
        logIn("1001");
        open();
        RecyclerView tray = page.findViewById(R.id.RVStoryList);
        waitFor(() -> tray.getChildCount() == 1);
        tray.getChildAt(0).findViewById(R.id.dp).performClick();
        RecyclerView stories = page.findViewById(R.id.RVUserStories);
        waitFor(() -> stories.isShown() && stories.getChildCount() == 1);
        stories.getChildAt(0).performClick();
        Intent intent = started(screen);
        assertEquals(VideoPlayer_Activity.class.getName(), intent.getComponent().getClassName());
        VideoPlayer_Activity player = Robolectric.buildActivity(VideoPlayer_Activity.class, intent).setup().get();
        // downloadButton and progressDialog are the player's own fields; the dialog shows at once
        // on click and closes when the save ends.
        player.downloadButton.performClick();
        assertTrue(player.progressDialog.isShowing());
        waitFor(() -> !player.progressDialog.isShowing());
        assertArrayEquals(video, Files.readAllBytes(new File(saved, "story_v.mp4").toPath()));
        // The video lands in the Facebook download folder, not in the Insta_Saver folder beside
        // it.
        assertFalse(new File(saved.getParentFile(), "Insta_Saver/story_v.mp4").exists());
    }

    @Test
    public void downloadsTabOpensSharesAndDeletesNewestFirst() throws Exception {
        // setUp deleted this folder, so it is recreated before files are written into it.
        saved.mkdirs();
        File older = new File(saved, "old.jpg");
        File newer = new File(saved, "new.mp4");
        Files.write(older.toPath(), new byte[]{1});
        Files.write(newer.toPath(), new byte[]{2});
        // old.jpg gets a modification time 1,000,000 ms after the epoch while new.mp4 keeps the
        // current time, so newest-first order puts new.mp4 at position 0.
        older.setLastModified(1_000_000L);
        open();
        screen.findViewById(R.id.download).performClick();
        // Gives the downloads tab a second of looper time to switch and start listing the folder.
        idle(1000);
        RecyclerView grid = screen.findViewById(R.id.rvfb);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        Intent viewer = started(screen);
        assertEquals(ViewImagePager_Activity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> paths = viewer.getStringArrayListExtra("arraylist");
        // pos indexes the clicked item in arraylist, which holds absolute paths newest first.
        assertEquals(newer.getAbsolutePath(), paths.get(viewer.getIntExtra("pos", -1)));
        assertEquals(older.getAbsolutePath(), paths.get(1));
        grid.getChildAt(1).findViewById(R.id.share).performClick();
        assertEquals("image/jpeg", shared(screen).getType());
        // Deleting asks for confirmation through an androidx AlertDialog, unlike logout's
        // android.app one.
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        ((androidx.appcompat.app.AlertDialog) latestWith(android.R.id.button1))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The grid drops to one item once the file is removed, leaving only old.jpg.
        waitFor(() -> grid.getChildCount() == 1);
        assertFalse(newer.exists());
        assertTrue(older.exists());
    }
}
