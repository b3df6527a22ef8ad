/*
 * Robolectric tests for the saved-media screens: the album grid, one folder's files, the swipeable
 * pager, the video player and the image viewer. Each test creates files under the external
 * storage's Download/All Video Downloader folder with chosen modification times and launches a
 * screen with Robolectric. It then checks the intents the screen starts, its dialogs and toasts,
 * and what changed on disk. Work that finishes on background threads is awaited with waitFor,
 * which polls and drains the main looper. Remote downloads are served by StandInServer from a
 * folder under target/standin-data, and AppUtils' static file name and source are set before the
 * player or viewer opens.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.helper.AppUtils;
import standin.StandInServer;
import video.downloader.storydownloader.activity.Creation_Activity;
import video.downloader.storydownloader.activity.ImageCreation_Activity;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;

/** My creations, a folder's files, the pager, the video player and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void freshState() throws Exception {
        ProviderRoots.forget();
    }

    /**
     * Returns one source's save folder. For example, saved("WhatsApp") gives <external
     * storage>/Download/All Video Downloader/WhatsApp. mkdirs creates it when absent and does
     * nothing when it exists, so several calls for the same folder are fine.
     */
    private static File saved(String folder) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader/" + folder);
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes a small file whose bytes are its own name, then sets its modification time. The tests
     * use these times (1000 vs 5000) to fix the newest-first order, so setLastModified has to come
     * after the write, which would otherwise reset the time.
     */
    private static File file(File dir, String name, long modified) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), name.getBytes());
        f.setLastModified(modified);
        return f;
    }

    /**
     * Polls up to 300 times, 100 ms apart (about 30 s), draining the main looper each round so
     * results posted from background threads are delivered. It never asserts, so a timeout shows
     * up in the caller's next assertion. A final idle runs even when the condition held at once.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started activity, asserts it is a chooser, and returns the intent the chooser
     * wraps. Each call consumes one started intent.
     */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static File serve(String test, String host, String path) throws Exception {
        File data = new File("target/standin-data/" + test);
        File media = new File(data, host + "/" + path);
        media.getParentFile().mkdirs();
        Files.write(media.toPath(), new byte[20000]);
        StandInServer.start(data);
        return media;
    }

    /**
     * Builds and resumes the album screen, then waits until the folder scan has produced a tile or
     * shown the no-data view, because the grid fills asynchronously.
     */
    private static Creation_Activity creations() throws Exception {
        Creation_Activity activity = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        waitFor(() -> activity.gridView.getAdapter().getCount() > 0 || activity.noDataLayout.isShown());
        return activity;
    }

    @Test
    public void myCreationsListsFoldersOpensAndDeletesAnAlbum() throws Exception {
        File whatsapp = saved("WhatsApp");
        file(whatsapp, "a.jpg", 1000);
        file(whatsapp, "b.mp4", 2000);
        // Twitter stays empty, and only folders holding files become tiles, so the count is 1.
        saved("Twitter");
        Creation_Activity activity = creations();
        GridView grid = activity.gridView;
        assertEquals(1, grid.getAdapter().getCount());
        View tile = grid.getAdapter().getView(0, null, grid);
        assertEquals("WhatsApp", ((TextView) tile.findViewById(R.id.albumTitle)).getText().toString());
        assertEquals("(2 Items)", ((TextView) tile.findViewById(R.id.totalImage)).getText().toString());
        // The album cover is one of the WhatsApp folder's own files.
        assertEquals(whatsapp, new File(activity.folders.get(0).getFolderImage()).getParentFile());

        grid.performItemClick(tile, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageCreation_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("WhatsApp", open.getStringExtra("Name"));

        // The first delete is cancelled, so both files must still be there.
        tile.findViewById(R.id.imgDelete).performClick();
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, whatsapp.list().length);

        // Confirming empties the folder (the folder itself remains, with zero entries), removes
        // the tile and reveals the no-data layout.
        tile.findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, whatsapp.list().length);
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
    }

    @Test
    public void myCreationsDropsAnAlbumEmptiedOnAnotherScreen() throws Exception {
        File whatsapp = file(saved("WhatsApp"), "a.jpg", 1000);
        ActivityController<Creation_Activity> screen = Robolectric.buildActivity(Creation_Activity.class).setup();
        Creation_Activity activity = screen.get();
        // Waits for child views rather than the adapter count, because the later click uses
        // getChildAt(0).
        waitFor(() -> activity.gridView.getChildCount() > 0);
        // the user opens the album, deletes its only file there and comes back
        screen.pause().stop();
        assertTrue(whatsapp.delete());
        // hold blocks AsyncTask's serial executor, so the rescan that resume starts queues behind
        // it. scanned is queued after the rescan, so when it counts down the scan's background
        // step has run. Anything it posted stays pending on the main looper, which nothing idles
        // until waitFor.
        CountDownLatch hold = new CountDownLatch(1), scanned = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        screen.restart().start().resume();
        AsyncTask.SERIAL_EXECUTOR.execute(scanned::countDown);
        hold.countDown();
        scanned.await();
        // the rescan is done but its result is not on the screen yet: the tile shown still opens
        activity.gridView.performItemClick(activity.gridView.getChildAt(0), 0, 0);
        assertEquals("WhatsApp", shadowOf(activity).getNextStartedActivity().getStringExtra("Name"));
        waitFor(activity.noDataLayout::isShown);
        assertEquals(0, activity.gridView.getChildCount());
    }

    @Test
    public void myCreationsWithNothingSavedShowsNoData() throws Exception {
        // The folder exists but holds nothing, so it yields no tile.
        saved("Insta_Saver");
        Creation_Activity activity = creations();
        assertEquals(0, activity.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
    }

    @Test
    public void folderShowsNewestFirstSharesOpensAndDeletes() throws Exception {
        File insta = saved("Insta_Saver");
        File old = file(insta, "old.jpg", 1000);
        File clip = file(insta, "new.mp4", 5000);
        Intent intent = new Intent().putExtra("Name", "Insta_Saver");
        ImageCreation_Activity activity = Robolectric.buildActivity(ImageCreation_Activity.class, intent).setup().get();
        // mediaPaths is ordered newest first by modification time: new.mp4 (5000) comes before
        // old.jpg (1000).
        assertEquals(Arrays.asList(clip.getAbsolutePath(), old.getAbsolutePath()), activity.mediaPaths);
        GridView grid = activity.gridView;
        // Idles so the grid lays out its rows before getChildAt(0) is called.
        shadowOf(Looper.getMainLooper()).idle();
        View row = grid.getChildAt(0);
        // Row 0 is the .mp4, so the play overlay shows on it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.playicon).getVisibility());

        // Share wraps an ACTION_SEND carrying the video MIME type and the file as a stream inside
        // a chooser.
        row.findViewById(R.id.imgShare).performClick();
        Intent share = chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // a finger on the thumbnail, not on share or delete
        Finger.tap(row.findViewById(R.id.imageView));
        // The tap opens the pager with the whole path list and the tapped row's index.
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImagePager_Activity.class.getName(), pager.getComponent().getClassName());
        assertEquals(activity.mediaPaths, pager.getStringArrayListExtra("arraylist"));
        assertEquals(0, pager.getIntExtra("pos", -1));

        // This screen uses the AndroidX AlertDialog, so the dialog is found through ShadowDialog
        // and cast, not through ShadowAlertDialog.
        row.findViewById(R.id.imgDelete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(clip.exists());

        // Confirming deletes the file and removes its path from the same mediaPaths list, leaving
        // only old.jpg.
        row.findViewById(R.id.imgDelete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertEquals(Arrays.asList(old.getAbsolutePath()), activity.mediaPaths);
    }

    @Test
    public void pagerShowsNameAndPositionSwipesSharesAndOpensMedia() throws Exception {
        File dir = saved("WhatsApp");
        // All three files share one modification time; the pager's order comes from this list, not
        // from the disk.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file(dir, "a.jpg", 1).getAbsolutePath(),
                file(dir, "b.mp4", 1).getAbsolutePath(), file(dir, "c.mp3", 1).getAbsolutePath()));
        Intent intent = new Intent().putExtra("arraylist", paths).putExtra("pos", 0);
        ViewImagePager_Activity activity = Robolectric.buildActivity(ViewImagePager_Activity.class, intent).setup().get();
        // Starting at pos 0, the name is the file name and the counter is 1-based, position+1 over
        // size, so "1 / 3".
        assertEquals("a.jpg", activity.nameText.getText().toString());
        assertEquals("1 / 3", activity.totalText.getText().toString());

        ViewPager pager = activity.vp;
        // Jumps without animation and idles so the page-change handling updates the name and the
        // counter to "2 / 3".
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b.mp4", activity.nameText.getText().toString());
        assertEquals("2 / 3", activity.totalText.getText().toString());

        // Share acts on the current page, b.mp4, hence video/mp4.
        activity.findViewById(R.id.share).performClick();
        Intent share = chosen(activity);
        assertEquals("video/mp4", share.getType());

        ViewImagePager_Activity.ImagePagerAdapter adapter = (ViewImagePager_Activity.ImagePagerAdapter) pager.getAdapter();
        ((View) adapter.instantiateItem(pager, 1)).findViewById(R.id.rrmain).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer_Activity.class.getName(), video.getComponent().getClassName());
        assertEquals(paths.get(1), video.getStringExtra("path"));

        ((View) adapter.instantiateItem(pager, 2)).findViewById(R.id.rrmain).performClick();
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, audio.getAction());
        assertEquals("audio/*", audio.getType());
    }

    @Test
    public void playerHidesDownloadForSavedFilesAndLeavesByItsBackArrow() throws Exception {
        File clip = file(saved("Insta_Saver"), "story_1.mp4", 1);
        Intent intent = new Intent().putExtra("path", clip.getAbsolutePath());
        ActivityController<VideoPlayer_Activity> player = Robolectric.buildActivity(VideoPlayer_Activity.class, intent).setup();
        // A local file path means the video is already saved, so the download button is gone.
        assertEquals(View.GONE, player.get().downloadButton.getVisibility());
        // leaving the player releases it; the next video opens
        player.pause().stop();
        // Reuses the intent with a second file to check that a new player builds after the first
        // one was stopped.
        intent.putExtra("path", file(saved("Insta_Saver"), "story_2.mp4", 1).getAbsolutePath());
        VideoPlayer_Activity next = Robolectric.buildActivity(VideoPlayer_Activity.class, intent).setup().get();
        // Tapped through Finger so that any view lying over the back arrow would take the touch
        // instead.
        Finger.tap(next.findViewById(R.id.back));
        assertTrue(next.isFinishing());
    }

    @Test
    public void playerDownloadsARemoteStoryVideoToInstaSaver() throws Exception {
        File media = serve("playerDownloads", "media.example", "v/clip.mp4");
        // as StoryOpenClickListener sets them when it opens a remote story video
        AppUtils.currentFileName = "story_7.mp4";
        AppUtils.mediaSource = "Insta";
        // An https path makes the player show the download button.
        Intent intent = new Intent().putExtra("path", "https://media.example/v/clip.mp4");
        VideoPlayer_Activity activity = Robolectric.buildActivity(VideoPlayer_Activity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        // The progress dialog shows at once and closes when the background download ends.
        activity.downloadButton.performClick();
        assertTrue(activity.progressDialog.isShowing());
        // The target is named from AppUtils.currentFileName and placed in Insta_Saver for the
        // "Insta" source: story_7.mp4.
        File target = new File(saved("Insta_Saver"), "story_7.mp4");
        waitFor(() -> !activity.progressDialog.isShowing());
        // Equal lengths (20000 bytes) show the whole body was written.
        assertEquals(media.length(), target.length());
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerClosesTheDialogWhenTheDownloadFails() throws Exception {
        // Only v/other.mp4 exists, so the requested missing.mp4 is not found.
        serve("playerFails", "media.example", "v/other.mp4");
        AppUtils.currentFileName = "story_8.mp4";
        AppUtils.mediaSource = "Insta";
        Intent intent = new Intent().putExtra("path", "https://media.example/v/missing.mp4");
        VideoPlayer_Activity activity = Robolectric.buildActivity(VideoPlayer_Activity.class, intent).setup().get();
        activity.downloadButton.performClick();
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> !activity.progressDialog.isShowing());
        // The dialog closes, no file is left under the target name, and the failure toast is
        // shown.
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(new File(saved("Insta_Saver"), "story_8.mp4").exists());
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageViewerSharesRepostsAndHidesDownloadForSavedImages() throws Exception {
        File pic = file(saved("WhatsApp"), "p.jpg", 1);
        // check "wp" marks a WhatsApp image; a local path hides the download button.
        Intent intent = new Intent().putExtra("path", pic.getAbsolutePath()).putExtra("check", "wp");
        ViewImage_Activity activity = Robolectric.buildActivity(ViewImage_Activity.class, intent).setup().get();
        assertEquals(View.GONE, activity.downloadButton.getVisibility());
        activity.shareLayout.performClick();
        assertEquals("image/jpeg", chosen(activity).getType());
        // Repost skips the chooser and targets the com.whatsapp package. It streams a content URI
        // under the app's provider authority, with the spaces in the folder name percent-encoded.
        activity.repostLayout.performClick();
        Intent repost = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("content://video.downloader.storydownloader.provider/external_files/Download/All%20Video%20Downloader/WhatsApp/p.jpg",
                repost.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void imageViewerDownloadsARemoteStoryImage() throws Exception {
        File media = serve("imageDownloads", "www.instagram.com", "s/pic.jpg");
        // The saved name is used as given: .png even though the source is a .jpg.
        AppUtils.currentFileName = "story_9.png";
        Intent intent = new Intent().putExtra("path", "https://www.instagram.com/s/pic.jpg").putExtra("check", "insta");
        ViewImage_Activity activity = Robolectric.buildActivity(ViewImage_Activity.class, intent).setup().get();
        // For a remote "insta" image, the share row is hidden and download is offered.
        assertEquals(View.GONE, activity.shareLayout.getVisibility());
        activity.downloadButton.performClick();
        File target = new File(saved("Insta_Saver"), "story_9.png");
        // Waits for the file to exist and the dialog to close before comparing byte counts.
        waitFor(() -> target.exists() && !activity.progressDialog.isShowing());
        assertEquals(media.length(), target.length());
    }
}
