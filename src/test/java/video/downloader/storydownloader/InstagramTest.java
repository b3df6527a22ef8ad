/*
 * Exercises the Instagram download screen under Robolectric. setUp gives each test a fresh data
 * folder served by StandInServer, storage permissions and a new login-prefs holder; openInstagram
 * then reaches Instagram_Downloader_Activity from the main screen and finds its first-tab
 * fragment, which view() and click() need. Tests store media under folders named by host and post
 * path, type or paste a link, and wait for the file to land in Insta_Saver and show on the result
 * card. Login is played by setting the site's cookies, finishing the login page and passing its
 * result back. waitFor alternates looper idling with real sleeps so download threads and their
 * main-thread callbacks both move on.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.instagram.InstaDownloadFragment;
import app.instagram.InstaDownloadFragment2;
import app.network.AppPreferences;
import standin.StandInServer;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;
import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;

/** The Instagram downloader, opened from VideoDownloader -> insta, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InstagramTest {

    /**
     * Names each test's own data folder.
     */
    @Rule
    public TestName name = new TestName();
    private File data;
    /**
     * The folder every download in these tests is saved into and checked in.
     */
    private File saver;
    /**
     * Set by openInstagram, which must run before any lookup through these two fields.
     */
    private Instagram_Downloader_Activity activity;
    private InstaDownloadFragment fragment;

    @Before
    public void setUp() throws Exception {
        ProviderRoots.forget();
        data = new File("target/standin-data/InstagramTest/" + name.getMethodName());
        // Cleared before the server starts, so files left by an earlier run of the same test never
        // answer.
        deleteAll(data);
        StandInServer.start(data);
        // Downloads land in this folder under the emulated external storage.
        saver = new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader/Insta_Saver");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a new process: the login prefs holder starts again with this run's application
        AppPreferences.instance = null;
        // FileProvider keeps the first test's storage folder; each test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * listFiles gives null for a plain or missing file, which ends the recursion; delete's result
     * is ignored, so a missing path is no error.
     */
    private static void deleteAll(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private File store(String path, String text) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /**
     * Checks before idling, so a condition already true returns at once; otherwise up to 200
     * rounds of idle plus 50 ms sleep, about ten seconds, then fails naming `what`.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError(what);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so the lambda keeps what it took in a
     * one-slot array and that same intent is returned.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Home's VideoDownloader screen, its insta button, and the Instagram screen it starts. */
    private void openInstagram() throws Exception {
        Downloader_Main_Activity main = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        main.findViewById(R.id.insta).performClick();
        Intent next = nextStarted(main);
        assertEquals(Instagram_Downloader_Activity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(Instagram_Downloader_Activity.class, next).setup().get();
        // Idling lets the view pager attach its fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = fragment(InstaDownloadFragment.class);
    }

    /**
     * Returns the first attached fragment of the class, or fails naming the class when none is
     * attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Looks only inside the first-tab fragment's view; requireView throws if that view does not
     * exist yet.
     */
    private <T extends View> T view(int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * performClick returns true only when a click listener ran, so the assert catches a button
     * that does nothing; idling then runs what the click posted.
     */
    private void click(int id) {
        assertTrue(view(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a link, taps Download and waits for the saved file's card. */
    private void download(String link, String savedName) throws Exception {
        ((EditText) view(R.id.et_text)).setText(link);
        // login_btn1 is the Download button.
        click(R.id.login_btn1);
        // The card's name shows the last file saved for the link.
        waitFor(savedName + " saved", () -> savedName.equals(((TextView) view(R.id.txtname)).getText().toString()));
        assertTrue(new File(saver, savedName).isFile());
        assertEquals(View.VISIBLE, view(R.id.dialog).getVisibility());
        // A successful download empties the link field.
        assertEquals("", ((EditText) view(R.id.et_text)).getText().toString());
    }

    private static SharedPreferences loginPrefs() {
        // The login state the screens write lives in the prefs of the AppPreferences singleton
        // reset in setUp.
        return AppPreferences.getInstance(app()).prefs;
    }

    /** The Instagram login screen: the site sets its cookies, the page finishes and the screen closes with OK. */
    static ActivityLoginAuth signIn(Intent intent) {
        // Static and package-private, so it needs only the intent that starts the login screen.
        ActivityLoginAuth login = Robolectric.buildActivity(ActivityLoginAuth.class, intent).setup().get();
        WebView web = login.lollipopFixedWebView;
        String page = "https://www.instagram.com/";
        // The cookies are set before the page finishes, so the login screen reads csrftoken,
        // sessionid and ds_user_id when it does; sess42 is later checked as the stored session_id.
        CookieManager.getInstance().setCookie(page, "csrftoken=tok");
        CookieManager.getInstance().setCookie(page, "sessionid=sess42");
        CookieManager.getInstance().setCookie(page, "ds_user_id=42");
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        return login;
    }

    /** The login screen started for result: the site sets its cookies, then the page finishes. */
    private void logIn() throws Exception {
        // The tvLogin click started the login screen for a result; this takes that request off the
        // queue.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityLoginAuth.class.getName(), started.intent.getComponent().getClassName());
        ActivityLoginAuth login = signIn(started.intent);
        // Hands the login screen's result intent back to the Instagram screen as if it had
        // returned.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog may be a platform or an AppCompat AlertDialog, and each exposes getButton on its
     * own class, so both casts are covered.
     */
    private static void clickPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View yes = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(yes.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unwraps the chooser to its ACTION_SEND intent and checks that the stream is a content URI
     * from the app's FileProvider authority; callers can then check the send intent's type.
     */
    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("video.downloader.storydownloader.provider", stream.getAuthority());
        return send;
    }

    /**
     * User 777, named Story Teller, with one photo and one video story, so the tray shows one user
     * and the story list two items.
     */
    private void storeStories() throws Exception {
        store("i.instagram.com/stories/777/name", "Story Teller");
        store("i.instagram.com/stories/777/s1.jpg", "story photo");
        store("i.instagram.com/stories/777/s2.mp4", "story video");
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Holders exist only for laid-out rows, so the list is measured 1080 wide and up to 1920
        // tall and laid out first; a position beyond that height gets no holder and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    @Test
    public void photoVideoAndCarouselPostsAreSaved() throws Exception {
        store("www.instagram.com/p/PHOTO1/photo1.jpg", "a photo");
        store("www.instagram.com/reel/REEL1/clip1.mp4", "a reel");
        store("www.instagram.com/p/CAR1/car_a.jpg", "first of the carousel");
        store("www.instagram.com/p/CAR1/car_b.mp4", "second of the carousel");
        // CAR2 repeats CAR1's video and adds a new photo.
        store("www.instagram.com/p/CAR2/car_b.mp4", "second of the carousel");
        store("www.instagram.com/p/CAR2/car_c.jpg", "new in the next carousel");
        openInstagram();
        // The query string after the post path is ignored, so the file is still found as
        // photo1.jpg.
        download("https://www.instagram.com/p/PHOTO1/?igsh=abc", "photo1.jpg");
        assertEquals("a photo", new String(Files.readAllBytes(new File(saver, "photo1.jpg").toPath()), "UTF-8"));
        // The play icon is hidden for a photo and shown for a reel.
        assertEquals(View.GONE, view(R.id.play).getVisibility());
        download("https://www.instagram.com/reel/REEL1/", "clip1.mp4");
        assertEquals(View.VISIBLE, view(R.id.play).getVisibility());
        // The card names the carousel's last item while its first is saved as well.
        download("https://www.instagram.com/p/CAR1/", "car_b.mp4");
        assertTrue(new File(saver, "car_a.jpg").isFile());
        // a carousel whose video is saved already still fetches its new items
        download("https://www.instagram.com/p/CAR2/", "car_c.jpg");
    }

    @Test
    public void badLinksAreRefusedAndAFailedRequestAsksToLogIn() throws Exception {
        openInstagram();
        EditText link = view(R.id.et_text);
        // An empty field gives the enter_url toast and text without a link gives enter_valid_url.
        click(R.id.login_btn1);
        assertEquals(app().getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        link.setText("not a link");
        click(R.id.login_btn1);
        assertEquals(app().getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        // A stories link is refused on this tab with a dialog.
        link.setText("https://www.instagram.com/stories/someone/123/");
        click(R.id.login_btn1);
        TextView alert = ShadowDialog.getLatestDialog().findViewById(R.id.text1);
        assertTrue(alert.getText().toString().startsWith("Please enter valid URL"));
        // Nothing is stored for GONE1, so the request fails, the login sheet opens and the link is
        // kept under link_insta in the "link" prefs.
        link.setText("https://www.instagram.com/p/GONE1/");
        click(R.id.login_btn1);
        waitFor("the login sheet", () -> fragment.loginDialog.isShowing());
        assertEquals("https://www.instagram.com/p/GONE1/",
                activity.getSharedPreferences("link", Context.MODE_PRIVATE).getString("link_insta", ""));
        assertFalse(saver.list().length > 0);
    }

    @Test
    public void profilePictureIsSavedInHdOnceAndTheNextPostIsItsOwn() throws Exception {
        // A profile link saves that profile's picture named with an _hd suffix.
        store("instagram.com/someone/someone_hd.jpg", "a profile picture");
        store("www.instagram.com/p/PHOTO1/photo1.jpg", "a photo");
        openInstagram();
        download("https://instagram.com/someone/", "someone_hd.jpg");
        // the same profile again is already saved and leaves nothing queued for the next link
        ((EditText) view(R.id.et_text)).setText("https://instagram.com/someone/");
        click(R.id.login_btn1);
        // The animation hides once the profile request is answered, even when nothing new is
        // saved.
        waitFor("the profile answered", () -> view(R.id.animationView).getVisibility() == View.GONE);
        // a profile without a picture fails, and the next link is read as a post again
        ((EditText) view(R.id.et_text)).setText("https://instagram.com/nobody/");
        click(R.id.login_btn1);
        waitFor("the login sheet", () -> fragment.loginDialog.isShowing());
        // Cancelling the login sheet leaves the screen free for the next link.
        fragment.loginDialog.cancel();
        download("https://www.instagram.com/p/PHOTO1/", "photo1.jpg");
        assertEquals("a photo", new String(Files.readAllBytes(new File(saver, "photo1.jpg").toPath()), "UTF-8"));
    }

    @Test
    public void aCopiedLinkIsFilledInAndDownloadedOnResume() throws Exception {
        store("www.instagram.com/p/PASTE1/pasted.jpg", "a pasted post");
        String copied = "https://www.instagram.com/p/PASTE1/";
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", copied));
        openInstagram();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the pasted post saved", () -> new File(saver, "pasted.jpg").isFile() && view(R.id.dialog).getVisibility() == View.VISIBLE);
        // The paste button refills the field from the clipboard.
        click(R.id.tv_paste);
        assertEquals(copied, ((EditText) view(R.id.et_text)).getText().toString());
    }

    @Test
    public void aSavedReelCopiedAgainLeavesNothingForTheNextPost() throws Exception {
        store("www.instagram.com/reel/REEL1/clip1.mp4", "a reel");
        store("www.instagram.com/p/PHOTO1/photo1.jpg", "a photo");
        openInstagram();
        download("https://www.instagram.com/reel/REEL1/", "clip1.mp4");
        String copied = "https://www.instagram.com/reel/REEL1/";
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", copied));
        // back on the first tab the copied link is filled in and found saved already
        assertTrue(activity.findViewById(R.id.download).performClick());
        // Going to the downloads tab and back to this one reads the clipboard again.
        assertTrue(activity.findViewById(R.id.insta).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(copied, ((EditText) view(R.id.et_text)).getText().toString());
        waitFor("the reel answered", () -> view(R.id.animationView).getVisibility() == View.GONE);
        download("https://www.instagram.com/p/PHOTO1/", "photo1.jpg");
    }

    @Test
    public void aFailedDownloadSaysSoAndKeepsTheLink() throws Exception {
        store("www.instagram.com/p/PHOTO1/photo1.jpg", "a photo");
        store("www.instagram.com/p/CAR3/a_ok.jpg", "a photo");
        // media the site lists but doesn't serve
        new File(data, "www.instagram.com/p/BAD1/gone.jpg").mkdirs();
        new File(data, "www.instagram.com/p/CAR3/b_gone.jpg").mkdirs();
        openInstagram();
        download("https://www.instagram.com/p/PHOTO1/", "photo1.jpg");
        // the card shows what the failed run did save, if anything
        String[][] runs = {{"https://www.instagram.com/p/BAD1/", "photo1.jpg"}, {"https://www.instagram.com/p/CAR3/", "a_ok.jpg"}};
        for (String[] run : runs) {
            // Cleared so the wait sees only this run's toast.
            ShadowToast.reset();
            ((EditText) view(R.id.et_text)).setText(run[0]);
            click(R.id.login_btn1);
            waitFor(run[0] + " failed", () -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
            // A failed download keeps the link in the field.
            assertEquals(run[0], ((EditText) view(R.id.et_text)).getText().toString());
            assertEquals(run[1], ((TextView) view(R.id.txtname)).getText().toString());
        }
        assertTrue(new File(saver, "a_ok.jpg").isFile());
    }

    @Test
    public void theLastFileOpensAndIsShared() throws Exception {
        store("www.instagram.com/p/PHOTO2/photo2.jpg", "a photo");
        store("www.instagram.com/tv/TV2/clip2.mp4", "a video");
        openInstagram();
        download("https://www.instagram.com/p/PHOTO2/", "photo2.jpg");
        click(R.id.dialog);
        // Two seconds of looper time let a delayed start of the viewer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = nextStarted(activity);
        assertEquals(ViewImage_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(saver, "photo2.jpg").getPath(), new File(open.getStringExtra("path")).getPath());
        // A post opened from the card carries "wp" as its check extra.
        assertEquals("wp", open.getStringExtra("check"));
        click(R.id.shareimg);
        shared(nextStarted(activity));
        download("https://www.instagram.com/tv/TV2/", "clip2.mp4");
        click(R.id.dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A video opens in the player instead of the image viewer.
        assertEquals(VideoPlayer_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void logInLoadsTheStoryTrayAndLogOutClearsIt() throws Exception {
        storeStories();
        openInstagram();
        click(R.id.tvLogin);
        logIn();
        // Login stores the flag and the session id from the sessionid cookie.
        assertTrue(loginPrefs().getBoolean("IsInstaLogin", false));
        assertEquals("sess42", loginPrefs().getString("session_id", ""));
        assertEquals(app().getString(R.string.stories), ((TextView) view(R.id.tvViewStories)).getText().toString());
        RecyclerView tray = view(R.id.RVUserList);
        // The tray fills once its request has been answered, with the one stored user.
        waitFor("the story tray", () -> tray.getAdapter() != null && tray.getAdapter().getItemCount() == 1);
        assertEquals("Story Teller", ((TextView) row(tray, 0).itemView.findViewById(R.id.real_name)).getText().toString());
        click(R.id.RLLoginInstagram);
        clickPositive();
        // Logout clears the flag, the session id and the cookies, hides the tray and shows the
        // login text again.
        assertFalse(loginPrefs().getBoolean("IsInstaLogin", true));
        assertEquals("", loginPrefs().getString("session_id", null));
        assertEquals("", loginPrefs().getString("Cookies", null));
        assertEquals(View.GONE, tray.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvLogin).getVisibility());
    }

    @Test
    public void aTrayUsersStoriesAreDownloadedSharedOpenedAndDeleted() throws Exception {
        storeStories();
        openInstagram();
        click(R.id.tvLogin);
        logIn();
        // logging out hides the lists; after logging in again a user's stories show once more
        click(R.id.RLLoginInstagram);
        clickPositive();
        click(R.id.tvLogin);
        logIn();
        RecyclerView tray = view(R.id.RVUserList);
        waitFor("the story tray", () -> tray.getAdapter() != null && tray.getAdapter().getItemCount() == 1);
        row(tray, 0).itemView.findViewById(R.id.RLStoryLayout).performClick();
        RecyclerView stories = view(R.id.RVStories);
        // Two stories, the photo and the video; the video row shows a play icon.
        waitFor("the stories", () -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, stories.getVisibility());
        View photo = row(stories, 0).itemView;
        assertEquals(View.VISIBLE, row(stories, 1).itemView.findViewById(R.id.iv_play).getVisibility());
        photo.findViewById(R.id.tv_download).performClick();
        // s1.jpg is saved as story_s1.png.
        File saved = new File(saver, "story_s1.png");
        // the file lands on the download thread, the row changes on the main thread after it
        waitFor("the story saved", () -> photo.findViewById(R.id.ll_download_show).getVisibility() == View.VISIBLE);
        assertTrue(saved.isFile());
        photo.findViewById(R.id.share).performClick();
        shared(nextStarted(activity));
        photo.performClick();
        Intent open = nextStarted(activity);
        assertEquals(ViewImage_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getPath(), new File(open.getStringExtra("path")).getPath());
        // A story opened from its row carries "insta" as its check extra.
        assertEquals("insta", open.getStringExtra("check"));
        photo.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deletion waits for the confirm dialog's positive button.
        clickPositive();
        assertFalse(saved.exists());
    }

    @Test
    public void theDownloadsTabListsNewestFirstOpensSharesAndDeletes() throws Exception {
        saver.mkdirs();
        File older = new File(saver, "older.jpg");
        File newer = new File(saver, "newer.mp4");
        Files.write(older.toPath(), new byte[]{1});
        Files.write(newer.toPath(), new byte[]{2});
        // The newer file gets the later time, so it must come first in the list.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        openInstagram();
        assertTrue(activity.findViewById(R.id.download).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The downloads tab is page 1 of the view pager.
        assertEquals(1, activity.viewPager.getCurrentItem());
        RecyclerView grid = fragment(InstaDownloadFragment2.class).requireView().findViewById(R.id.rvdownload);
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = row(grid, 0).itemView;
        first.performClick();
        Intent open = nextStarted(activity);
        assertEquals(ViewImagePager_Activity.class.getName(), open.getComponent().getClassName());
        ArrayList<String> paths = open.getStringArrayListExtra("arraylist");
        // Tapping the first row opens the pager with every path, newest first, starting at
        // position 0.
        assertEquals(newer.getAbsolutePath(), paths.get(0));
        assertEquals(older.getAbsolutePath(), paths.get(1));
        assertEquals(0, open.getIntExtra("pos", -1));
        first.findViewById(R.id.share).performClick();
        // newer.mp4 is the first row, so its share type is video/mp4.
        assertEquals("video/mp4", shared(nextStarted(activity)).getType());
        first.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive();
        assertFalse(newer.exists());
        // One row remains after the newer file is deleted.
        assertEquals(1, grid.getAdapter().getItemCount());
        // the folder removed elsewhere leaves the tab empty on return
        deleteAll(saver);
        assertTrue(activity.findViewById(R.id.insta).performClick());
        assertTrue(activity.findViewById(R.id.download).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // With the folder gone, returning to the tab re-reads it and finds no files.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment(InstaDownloadFragment2.class).requireView().findViewById(R.id.txtnodata).getVisibility());
    }
}
