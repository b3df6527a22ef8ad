/*
 * Exercises Twitter_activity end to end. Each test builds its own folder of tweet media under
 * target/standin-data, hands it to StandInServer, opens the screen through
 * Downloader_Main_Activity, and then drives the link field, the paste button, the clipboard, a
 * share intent or the downloads tab. Files that store writes under
 * api.twitter.com/tweets/<id>/<type>/<name> are the bytes the tests expect the app to fetch. Saved
 * downloads are read back from the Twitter folder of external storage and compared byte for byte.
 * open sets the screen field that every view helper reads, so open must run first in each test.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;
import video.downloader.storydownloader.twitter.activity.Twitter_activity;

/** The Twitter downloader: a tweet's media by link, paste, clipboard or share; the last file; the downloads tab. */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

    /**
     * Supplies the running method's name, so each test gets its own data folder and tests cannot
     * see one another's media.
     */
    @Rule
    public final TestName test = new TestName();
    private File data;
    /**
     * Set by open; enter, assertSaved and the view checks all read it.
     */
    private Activity screen;
    /**
     * The folder the assertions read saved downloads from, and the one the downloads-tab test
     * fills by hand.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader/Twitter");

    @Before
    public void setUp() throws Exception {
        // FileProvider's cached roots must be forgotten before anything in this test shares a
        // file.
        ProviderRoots.forget();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Named after the test method, for example
        // target/standin-data/Twitter-videoByLinkTakesItsMp4.
        data = new File("target/standin-data/Twitter-" + test.getMethodName());
        if (data.exists()) {
            // Deletes the leftovers of an earlier run. Reverse order of the walk puts children
            // before their parents, and File.delete fails on a non-empty directory.
            Files.walk(data.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        // Started on the emptied folder, so it holds only the files this test itself stores.
        StandInServer.start(data);
        // FileProvider keeps the first test's storage folder; each test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Writes a small file whose content names its type, file name and tweet, and returns those
     * bytes for comparison. For example, store(1001, "video", "clip.mp4") writes "video clip.mp4
     * of 1001" to api.twitter.com/tweets/1001/video/clip.mp4 under data.
     */
    private byte[] store(long tweet, String type, String name) throws Exception {
        File file = new File(data, "api.twitter.com/tweets/" + tweet + "/" + type + "/" + name);
        // Creates the tweet and type folders, which do not exist on the first store for a tweet.
        file.getParentFile().mkdirs();
        byte[] bytes = (type + " " + name + " of " + tweet).getBytes();
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    /** Downloader_Main_Activity's twitter_click, then the screen it starts (with a shared text, if any). */
    private Twitter_activity open(String sharedText) {
        Downloader_Main_Activity main = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        main.findViewById(R.id.twitter_click).performClick();
        // Read once, with no polling, so the click handler is expected to start the screen at
        // once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Twitter_activity.class.getName(), intent.getComponent().getClassName());
        if (sharedText != null) {
            // Turns the same intent into an ACTION_SEND text/plain share, the path by which
            // another app hands over a tweet link.
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, sharedText);
        }
        Twitter_activity activity = Robolectric.buildActivity(Twitter_activity.class, intent).setup().get();
        screen = activity;
        // Gives work posted during start-up 300 ms of looper time before the test acts; the
        // clipboard test relies on this.
        idle(300);
        return activity;
    }

    /**
     * Advances Robolectric's main-looper clock by ms and runs everything due in that span, delayed
     * posts included. It does not wait for other threads.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Up to 100 rounds, each a 100 ms real sleep followed by 100 ms of looper time, stopping as
     * soon as done is true. The final assert checks again, so a timeout fails the test.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The text is set before the click because the download handler reads et_text.
     */
    private void enter(String link) {
        ((TextView) screen.findViewById(R.id.et_text)).setText(link);
        screen.findViewById(R.id.btn_download).performClick();
    }

    /**
     * Puts a plain-text clip on the application's clipboard. The screen takes it on start in
     * gifFromTheClipboardOnResume and on btn_paste in severalPhotosByPaste.
     */
    private void setClipboard(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /** Waits for the preview of the saved file, then checks the file and the cleared input. */
    private void assertSaved(String name, byte[] bytes, boolean video) throws Exception {
        TextView shownName = screen.findViewById(R.id.txtname);
        // name is a regular expression, so generated names such as tweetPosts_<digits>.mp4 can
        // match. The shown name is taken as the sign that the save has finished.
        waitFor(() -> shownName.getText().toString().matches(name));
        // The file is looked up by the name actually shown, not by name, because name may be a
        // pattern.
        assertArrayEquals(bytes, Files.readAllBytes(new File(saved, shownName.getText().toString()).toPath()));
        assertTrue(screen.findViewById(R.id.dialog).isShown());
        // The play button is expected only for video and GIF saves; photos pass false.
        assertEquals(video, screen.findViewById(R.id.play).isShown());
        // A successful save clears the input field; the failure cases below expect the link to
        // stay.
        assertEquals("", ((TextView) screen.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void videoByLinkTakesItsMp4() throws Exception {
        byte[] mp4 = store(1001, "video", "clip.mp4");
        open(null);
        // The ?s=20 query must not change the tweet id, 1001, taken from the path.
        enter("https://twitter.com/someone/status/1001?s=20");
        assertSaved("clip.mp4", mp4, true);
    }

    @Test
    public void streamedVideoSharedToTheAppTakesVariant1() throws Exception {
        // The tweet has both an m3u8 playlist and an mp4, and the test expects the mp4 bytes,
        // saved under a generated tweetPosts_ name.
        store(1002, "video", "stream.m3u8");
        byte[] mp4 = store(1002, "video", "clip.mp4");
        // Opened through a share. The screen must put only the URL from the surrounding words into
        // et_text, as the next line checks.
        open("Check out this Tweet https://twitter.com/someone/status/1002");
        assertEquals("https://twitter.com/someone/status/1002", ((TextView) screen.findViewById(R.id.et_text)).getText().toString());
        screen.findViewById(R.id.btn_download).performClick();
        assertSaved("tweetPosts_\\d+\\.mp4", mp4, true);
        // A stream with no second variant is passed over; the answer, once in, breaks nothing.
        store(1008, "video", "only.m3u8");
        enter("https://twitter.com/someone/status/1008");
        // Waits in real time, up to about ten seconds, until the looper has work queued, meaning
        // the background answer has posted back. It then runs that work; the shown name must still
        // be the earlier tweetPosts file.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(100);
        }
        idle(100);
        assertTrue(((TextView) screen.findViewById(R.id.txtname)).getText().toString().matches("tweetPosts_\\d+\\.mp4"));
    }

    @Test
    public void gifFromTheClipboardOnResume() throws Exception {
        // A GIF tweet's media is an mp4, and the test expects it to be treated as video, with the
        // play button shown.
        byte[] gif = store(1003, "animated_gif", "loop.mp4");
        // Set before open, so the link arrives during screen start without any tap.
        setClipboard("https://twitter.com/someone/status/1003");
        open(null);
        assertSaved("loop.mp4", gif, true);
    }

    @Test
    public void severalPhotosByPaste() throws Exception {
        byte[] first = store(1004, "photo", "a.jpg");
        byte[] second = store(1004, "photo", "b.jpg");
        open(null);
        // Set after open, so only the paste button can bring the link in.
        setClipboard("https://twitter.com/someone/status/1004");
        screen.findViewById(R.id.btn_paste).performClick();
        idle(300);
        screen.findViewById(R.id.btn_download).performClick();
        // Both photos are saved. The preview shows the last one, b.jpg, while a.jpg must still be
        // on disk.
        assertSaved("b.jpg", second, false);
        assertArrayEquals(first, Files.readAllBytes(new File(saved, "a.jpg").toPath()));
    }

    @Test
    public void lastDownloadOpensAndShares() throws Exception {
        byte[] photo = store(1005, "photo", "one.jpg");
        open(null);
        enter("https://twitter.com/someone/status/1005");
        assertSaved("one.jpg", photo, false);
        screen.findViewById(R.id.dialog).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewImage_Activity.class.getName(), viewer.getComponent().getClassName());
        // Both paths go through File.getPath, so a difference in how the path string is written
        // does not fail the check.
        assertEquals(new File(saved, "one.jpg").getPath(), new File(viewer.getStringExtra("path")).getPath());
        screen.findViewById(R.id.shareimg).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, which carries the MIME
        // type and the stream URI.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("one.jpg"));

        // The media host no longer has a later tweet's photo (a folder stands for it), alone or
        // after a saved one: the error shows and the link stays for a retry.
        new File(data, "api.twitter.com/tweets/1006/photo/gone.jpg").mkdirs();
        // Tweet 1007 has one readable photo, c.jpg, and one that fails, so this covers the error
        // raised after a partial save.
        store(1007, "photo", "c.jpg");
        new File(data, "api.twitter.com/tweets/1007/photo/d.jpg").mkdirs();
        for (String link : new String[]{"https://twitter.com/someone/status/1006", "https://twitter.com/someone/status/1007"}) {
            enter(link);
            // Checks both conditions, because a dialog may be showing before the error dialog with
            // text1 exists.
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.text1) != null);
            assertEquals("Server returned HTTP 404 Not Found", alertText());
            assertEquals(link, ((TextView) screen.findViewById(R.id.et_text)).getText().toString());
            // Dismissing the dialog makes the next round's isShowing check wait for a new dialog
            // instead of passing on this one.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        }
        // the photo the second tweet did save is the one shown
        assertEquals("c.jpg", ((TextView) screen.findViewById(R.id.txtname)).getText().toString());
    }

    @Test
    public void downloadsTabOpensSharesAndDeletesNewestFirst() throws Exception {
        saved.mkdirs();
        File older = new File(saved, "old.jpg");
        File newer = new File(saved, "new.mp4");
        Files.write(older.toPath(), new byte[]{1});
        Files.write(newer.toPath(), new byte[]{2});
        // The older file is set to 1,000,000 ms after the epoch, well before the newer file, which
        // keeps its write time; this fixes the newest-first order.
        older.setLastModified(1_000_000L);
        Twitter_activity activity = open(null);
        // Switches to the downloads tab; the idle below gives its listing time to fill the grid.
        activity.findViewById(R.id.Download).performClick();
        idle(1000);
        RecyclerView grid = activity.findViewById(R.id.rvfb);
        waitFor(() -> grid.getChildCount() == 2);
        // Row 0 must be the newer file.
        grid.getChildAt(0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImagePager_Activity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> paths = viewer.getStringArrayListExtra("arraylist");
        // pos indexes into the path list. It must point at the newer file, and the older one sits
        // at index 1, so the list goes newest first.
        assertEquals(newer.getAbsolutePath(), paths.get(viewer.getIntExtra("pos", -1)));
        assertEquals(older.getAbsolutePath(), paths.get(1));
        grid.getChildAt(1).findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("old.jpg"));
        // Deleting asks for confirmation. The file stays until the positive button is tapped, and
        // the adapter then drops that row.
        grid.getChildAt(1).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertFalse(older.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void badLinkAndFailedRequestShowTheirMessages() throws Exception {
        open(null);
        // The host is not twitter.com, so the link is rejected before any request is made.
        enter("https://example.com/someone/status/1");
        idle(100);
        assertEquals("Something went wrong with this URL.", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle(100);
        // No media is stored for tweet 1999, so the request fails, and the screen is expected to
        // show its internet warning.
        enter("https://twitter.com/someone/status/1999");
        String warning = screen.getString(R.string.internet_warning1);
        waitFor(() -> warning.equals(alertText()));
        // The failed request must leave nothing in the download folder.
        assertFalse(saved.list().length > 0);
    }

    /**
     * Reads text1 of the latest dialog. It throws when that dialog has no text1 view, which is why
     * the error-dialog wait checks for the view first.
     */
    private static String alertText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text1)).getText().toString();
    }
}
