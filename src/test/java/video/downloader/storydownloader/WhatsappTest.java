/*
 * Tests Activity_Whatsapp, opened from Downloader_Main_Activity, against real folders under
 * /storage/emulated/0 on the host. setUp points Robolectric's external storage there, registers
 * ExternalStorageDocuments under the external-storage documents authority and a primary storage
 * volume, and resets static counters and flags the app keeps between screens. status writes each
 * status file. For files in STATUSES it also registers the resolver streams the app uses to read a
 * status through the tree URI and to write its copy into SAVED. Screens from openWhatsapp are kept
 * in screens so tearDown can destroy them, and clean empties the three folders before and after
 * each test.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.helper.AppUtils;
import app.instagram.WhatsappStatusFragment;
import app.status.FragmentsPagerAdapter;
import app.status.WhatsappPictureAdapter;
import video.downloader.storydownloader.activity.Activity_Whatsapp;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;

/**
 * The WhatsApp status saver from Downloader_Main_Activity's whatsapp button. The app names the device's
 * external storage outright (/storage/emulated/0), so the tests set Robolectric's external storage to that
 * same folder of the host and clean what they make there.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsappTest {
    /**
     * The tree URI a successful grant stores; its encoded path names the .Statuses folder under
     * Android/media/com.whatsapp.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    static final File STORAGE = new File("/storage/emulated/0");
    static final File STATUSES = new File(STORAGE, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    /** The folder observer's path: a device's storage ignores case, the host's doesn't, so it is made too. */
    static final File WATCHED = new File(STORAGE, "Android/Media/com.whatsapp/Whatsapp/Media/.Statuses");
    /**
     * Where saved statuses land. A copy of a status is named "2F" followed by the status name, as
     * in 2Fa.jpg.
     */
    static final File SAVED = new File(STORAGE, "Download/All Video Downloader/WhatsApp");

    /**
     * Stands in for the system's external storage documents provider: "primary:<path>" names a file there. The
     * documents' bytes are registered with the resolver (status()): closing a ParcelFileDescriptor needs
     * --add-opens java.base/java.io under this JDK.
     */
    public static class ExternalStorageDocuments extends ContentProvider {
        /** Folder listings asked for: one per load of the statuses. */
        static int queries;

        /**
         * Maps a document id such as primary:Android/media/... to the same relative path under
         * external storage, keeping everything after the first colon.
         */
        static File file(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        /**
         * Counts the call, then returns one row per direct child of the folder: an id of parent +
         * "/" + name, the display name and the modification time. MatrixCursor drops any column
         * that is not in the caller's projection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(projection);
            String parent = DocumentsContract.getDocumentId(uri);
            for (File child : file(uri).listFiles()) {
                cursor.newRow().add("document_id", parent + "/" + child.getName())
                        .add("_display_name", child.getName()).add("last_modified", child.lastModified());
            }
            return cursor;
        }

        /**
         * Status bytes come through the stream suppliers registered in status, so this provider
         * answers only listings; the other operations return null or zero.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Context app = RuntimeEnvironment.getApplication();
    static final List<ActivityController<Activity_Whatsapp>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ProviderRoots.forget();
        // Removes anything left by an aborted run before the folders are made again.
        clean();
        STATUSES.mkdirs();
        // Both spellings are created, so the host has the path the observer watches as well as the
        // one the files are written to.
        WATCHED.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        // The app's document queries for TREE resolve to ExternalStorageDocuments through this
        // authority.
        Robolectric.setupContentProvider(ExternalStorageDocuments.class, "com.android.externalstorage.documents");
        // A primary, emulated, mounted volume at STORAGE; the folder-picker test expects an
        // initial URI under primary.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                STORAGE, "Internal storage", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        // Robolectric's MimeTypeMap starts with no mappings, so jpg and mp4 are added for the
        // app's type lookups, such as the image/jpeg share type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        // These statics outlive a test in the same JVM, so each test starts them from zero or
        // true.
        AppUtils.clickCount = 0;
        AppUtils.sessionCount = 0;
        ExternalStorageDocuments.queries = 0;
        WhatsappStatusFragment.firstLoadPending = true;
    }

    /** Destroying the screens stops their folder observers, whose threads would keep the JVM alive. */
    @After
    public void tearDown() {
        // Destroying the screens stops their folder observers, and clean can then empty the
        // folders.
        screens.forEach(ActivityController::destroy);
        screens.clear();
        clean();
    }

    /** Also forgets FileProvider's roots, which it keeps from the first call: the external storage differs per test. */
    static void clean() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // Only one level deep is deleted, which is all status writes. listFiles returns null for a
        // folder that does not exist, and the null check skips it.
        for (File dir : new File[]{STATUSES, WATCHED, SAVED}) {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
            dir.delete();
        }
    }

    static File status(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), ("bytes of " + name).getBytes());
        file.setLastModified(modified);
        // A reference comparison, which works because callers always pass the STATUSES constant
        // itself.
        if (dir == STATUSES) {
            String id = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/" + name;
            File copy = new File(SAVED, "2F" + name);
            ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
            // Each supplier opens a new stream per request, so the app can read or write more than
            // once.
            resolver.registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(Uri.parse(TREE), id), () -> stream(file, false));
            resolver.registerOutputStreamSupplier(Uri.fromFile(copy), () -> stream(copy, true));
        }
        return file;
    }

    /**
     * Opens an input or output stream, cast to whatever type the supplier needs. A missing file
     * becomes an AssertionError, because the supplier lambdas cannot throw the checked exception.
     */
    static <T> T stream(File file, boolean output) {
        try {
            return (T) (output ? new FileOutputStream(file) : new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers a package named com.whatsapp with the package manager; the repost checks call this
     * before tapping re_post.
     */
    void installWhatsapp() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
    }

    /**
     * Writes the same two preferences that a granted folder writes, as the first test checks, so
     * later tests can skip the picker.
     */
    void granted() {
        app.getSharedPreferences("whatsapp_pref", 0).edit().putString("whatsapp", TREE).commit();
        app.getSharedPreferences("rate", 0).edit().putBoolean("check_permission", true).commit();
    }

    /**
     * Up to 300 rounds of a 50 ms sleep plus a main-looper idle, about 15 s in all. finished keeps
     * the last result, so done is not evaluated again for the assert.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean finished = false;
        for (int i = 0; i < 300 && !(finished = done.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(finished);
    }

    /** Waits for the background tasks started so far, then delivers their results on the main thread. */
    static void settled() throws InterruptedException {
        // The countdown is queued behind every task already on AsyncTask's serial executor and
        // runs only after them, so awaiting it means they are done.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        // The idle then runs the results those tasks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A status moved into the folder: the folder observer's event brings one reload, which lists it. */
    static void movedIn(Activity_Whatsapp activity, String name, int rows) throws Exception {
        // Settles earlier loads first, so the query count below sees only the reload this event
        // causes.
        settled();
        // The modification time grows with rows (1000 for one row, 2000 for two), so each status
        // moved in is the newest.
        status(STATUSES, name, rows * 1000L);
        ExternalStorageDocuments.queries = 0;
        ((WhatsappStatusFragment) activity.adapter.fragments.get(0)).fileObserver.onEvent(FileObserver.MOVED_TO, name);
        grid(activity, rows);
        settled();
        // Exactly one listing per event; a second reload would show up here as 2.
        assertEquals(1, ExternalStorageDocuments.queries);
    }

    /**
     * Each check advances the looper by 200 ms of looper time inside waitFor. The one-element
     * array carries the intent out of the lambda.
     */
    static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** Downloader_Main_Activity's whatsapp button, then the screen it starts. */
    static Activity_Whatsapp openWhatsapp() throws InterruptedException {
        Downloader_Main_Activity main = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        main.findViewById(R.id.whatsapp).performClick();
        // The whatsapp button's start may arrive late, so it is polled for.
        Intent intent = started(main);
        assertEquals(Activity_Whatsapp.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so tearDown can destroy this screen and stop its observer.
        screens.add(Robolectric.buildActivity(Activity_Whatsapp.class, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Waits until the statuses fragment's list has an adapter with rows items and has laid out
     * that many child views, so callers can use getChildAt.
     */
    static RecyclerView grid(Activity_Whatsapp activity, int rows) throws InterruptedException {
        RecyclerView list = activity.adapter.fragments.get(0).getView().findViewById(R.id.rv_fileList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /**
     * The chooser must wrap an ACTION_SEND intent; its stream URI is returned as a string for
     * comparison with SAVED_URI.
     */
    static String chosenStream(Activity activity) throws InterruptedException {
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
    }

    /**
     * The cast is to androidx's AlertDialog, while the constant is read through
     * android.app.AlertDialog from DialogInterface; both use the same value.
     */
    static void confirmDialog() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider URI prefix for SAVED under the external_files root. The tests append a copy's
     * name, such as 2Fa.jpg.
     */
    static final String SAVED_URI = "content://video.downloader.storydownloader.provider/external_files/Download/All%20Video%20Downloader/WhatsApp/";

    @Test
    public void grantingTheStatusesFolderStoresItAndListsTheStatuses() throws Exception {
        status(STATUSES, "a.jpg", 1000);
        Activity_Whatsapp activity = openWhatsapp();
        View permission = activity.findViewById(R.id.lay_permission);
        // With no folder stored yet, the permission layout is shown.
        assertEquals(View.VISIBLE, permission.getVisibility());
        activity.findViewById(R.id.btn_permission).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker opens on the .Statuses document itself, built from the primary volume.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());

        // Granting TREE must persist the URI permission and both preferences, and must hide the
        // permission layout.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        assertEquals(TREE, app.getContentResolver().getPersistedUriPermissions().get(0).getUri().toString());
        assertEquals(TREE, app.getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", ""));
        assertTrue(app.getSharedPreferences("rate", 0).getBoolean("check_permission", false));
        assertEquals(View.GONE, permission.getVisibility());
        grid(activity, 1);
        // Listed paths are document URIs, so the name appears encoded, after %2F.
        assertTrue(WhatsappPictureAdapter.statuses.get(0).getPath().endsWith("%2Fa.jpg"));
        // the status expires and the list empties; the next one moved in is listed
        new File(STATUSES, "a.jpg").delete();
        // SwipeRefreshLayout keeps its listener in the private field mListener, which is called
        // directly to refresh without a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.findViewById(R.id.swiperefresh), "mListener").onRefresh();
        grid(activity, 0);
        movedIn(activity, "b.jpg", 1);
    }

    @Test
    public void anotherFolderIsRefused() throws Exception {
        Activity_Whatsapp activity = openWhatsapp();
        activity.findViewById(R.id.btn_permission).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")));
        assertEquals("You Give Wrong Folder Permission", ShadowToast.getTextOfLatestToast());
        assertEquals("", app.getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_permission).getVisibility());
    }

    @Test
    public void listShowsPhotosAndVideosNewestFirstAndRefreshes() throws Exception {
        granted();
        status(STATUSES, "old.jpg", 1000000);
        status(STATUSES, "new.mp4", 3000000);
        status(STATUSES, "mid.png", 2000000);
        // The .txt file and .nomedia are not media, so only three of the five files are expected
        // in the list.
        status(STATUSES, "notes.txt", 4000000);
        status(STATUSES, ".nomedia", 5000000);
        Activity_Whatsapp activity = openWhatsapp();
        RecyclerView list = grid(activity, 3);
        settled();
        // The initial load lists the folder exactly once.
        assertEquals(1, ExternalStorageDocuments.queries);
        // Sorted by modification time, newest first: 3,000,000, then 2,000,000, then 1,000,000.
        String[] order = {"%2Fnew.mp4", "%2Fmid.png", "%2Fold.jpg"};
        for (int i = 0; i < 3; i++) {
            assertTrue(WhatsappPictureAdapter.statuses.get(i).getPath().endsWith(order[i]));
        }
        // The play icon marks the video at row 0 and is hidden for the photo at row 2.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_NoResult).getVisibility());

        // Newer than all the others, so after the refresh it must be first of four.
        status(STATUSES, "newest.jpg", 6000000);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        grid(activity, 4);
        assertTrue(WhatsappPictureAdapter.statuses.get(0).getPath().endsWith("%2Fnewest.jpg"));
    }

    @Test
    public void emptyFolderShowsNoResult() throws Exception {
        granted();
        // Only a non-media file is present, so the list is empty and the no-result view shows.
        status(STATUSES, "notes.txt", 1000);
        Activity_Whatsapp activity = openWhatsapp();
        grid(activity, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_NoResult).getVisibility());
        // The second move makes two rows, and its modification time of 2000 puts b.jpg first.
        movedIn(activity, "a.jpg", 1);
        movedIn(activity, "b.jpg", 2);
    }

    @Test
    public void saveCopiesTheStatusToTheDownloadFolder() throws Exception {
        granted();
        status(STATUSES, "a.jpg", 1000);
        Activity_Whatsapp activity = openWhatsapp();
        View download = grid(activity, 1).getChildAt(0).findViewById(R.id.img_btn_download);
        download.performClick();
        assertEquals("Status Saved", ShadowToast.getTextOfLatestToast());
        // The copy's bytes must equal what status wrote to the original.
        assertEquals("bytes of a.jpg", new String(Files.readAllBytes(new File(SAVED, "2Fa.jpg").toPath())));
        // The save button hides once the status is saved.
        assertEquals(View.GONE, download.getVisibility());
    }

    @Test
    public void aStatusThatCannotBeReadIsNotSaved() throws Exception {
        granted();
        // listed in the folder, but its bytes can't be opened (as when WhatsApp has just removed it)
        Files.write(new File(STATUSES, "gone.jpg").toPath(), new byte[1]);
        // The file above was written without status, so no input stream is registered for its
        // document URI and reading it fails.
        Activity_Whatsapp activity = openWhatsapp();
        View download = grid(activity, 1).getChildAt(0).findViewById(R.id.img_btn_download);
        download.performClick();
        assertNotEquals("Status Saved", ShadowToast.getTextOfLatestToast());
        // The save button stays, so the user can try again.
        assertEquals(View.VISIBLE, download.getVisibility());
        // nor shared: there is no copy to send
        grid(activity, 1).getChildAt(0).findViewById(R.id.img_btn_share).performClick();
        // Sharing needs the copy, so no chooser starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savingAStatusAlreadySavedBySharingSaysExist() throws Exception {
        granted();
        status(STATUSES, "a.jpg", 1000);
        Activity_Whatsapp activity = openWhatsapp();
        View row = grid(activity, 1).getChildAt(0);
        row.findViewById(R.id.img_btn_share).performClick();
        // Sharing first writes the copy to SAVED.
        chosenStream(activity);
        File saved = new File(SAVED, "2Fa.jpg");
        // Backdated to 1000, so any rewrite of the copy would change its time.
        saved.setLastModified(1000);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_btn_download).getVisibility());
        row.findViewById(R.id.img_btn_download).performClick();
        // The copy already exists, so the save reports Exist, and the unchanged modification time
        // shows it was not written again.
        assertEquals("Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, saved.lastModified());
    }

    @Test
    public void shareSendsTheSavedCopyThroughTheChooser() throws Exception {
        granted();
        status(STATUSES, "a.jpg", 1000);
        Activity_Whatsapp activity = openWhatsapp();
        grid(activity, 1).getChildAt(0).findViewById(R.id.img_btn_share).performClick();
        // Share saves the copy first, then sends its FileProvider URI.
        assertEquals(SAVED_URI + "2Fa.jpg", chosenStream(activity));
        assertTrue(new File(SAVED, "2Fa.jpg").exists());
    }

    @Test
    public void viewerPlaysAVideoInline() throws Exception {
        granted();
        status(STATUSES, "b.jpg", 1000);
        // Newer than b.jpg, so the video is row 0 and the viewer opens on it.
        status(STATUSES, "v.mp4", 2000);
        Activity_Whatsapp activity = openWhatsapp();
        grid(activity, 2).getChildAt(0).performClick();
        ActivityController<ViewWPImage_Activity> screen = Robolectric.buildActivity(ViewWPImage_Activity.class, started(activity)).setup();
        ViewWPImage_Activity viewer = screen.get();
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        // The title shows the copy's name, 2Fv.mp4.
        assertEquals("2Fv.mp4", ((TextView) viewer.findViewById(R.id.txtname)).getText().toString());

        View page = ((FragmentsPagerAdapter) viewer.viewPager.getAdapter()).fragments.get(0).getView();
        // Tapping the page plays the video inline: the seek bar shows and the pager hides.
        page.findViewById(R.id.iv_image).performClick();
        VideoView video = viewer.findViewById(R.id.videoview);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llseek).getVisibility());
        assertEquals(View.GONE, viewer.viewPager.getVisibility());
        // The VideoView plays the status's own document URI, not a copy.
        assertEquals(WhatsappPictureAdapter.statuses.get(0).getPath(), shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        shadowOf(video).setDuration(65000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // A duration of 65000 ms is 65 s, which shows as 01:05.
        assertEquals("01:05", ((TextView) viewer.findViewById(R.id.total)).getText().toString());
        viewer.findViewById(R.id.pause).performClick();
        assertFalse(video.isPlaying());
        // Back while the video plays returns to the pager and does not finish the screen.
        viewer.onBackPressed();
        assertEquals(View.VISIBLE, viewer.viewPager.getVisibility());
        assertFalse(viewer.isFinishing());

        // once the screen is gone, its progress updates stop
        video.seekTo(5000);
        // After the seek to 5000 ms, destroying the screen and running two seconds of looper time
        // must leave current at 00:00, because no update runs.
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00", ((TextView) viewer.findViewById(R.id.current)).getText().toString());
        // opened without the "del" extra, the viewer still shows the statuses
        assertEquals(2, Robolectric.buildActivity(ViewWPImage_Activity.class, new Intent()).setup().get().viewPager.getAdapter().getCount());
    }

    @Test
    public void viewerSavesSharesRepostsAndDeletes() throws Exception {
        granted();
        status(STATUSES, "a.jpg", 1000);
        // Installed before the viewer opens, so re_post has the com.whatsapp package to target.
        installWhatsapp();
        Activity_Whatsapp activity = openWhatsapp();
        grid(activity, 1).getChildAt(0).performClick();
        ViewWPImage_Activity viewer = Robolectric.buildActivity(ViewWPImage_Activity.class, started(activity)).setup().get();
        File saved = new File(SAVED, "2Fa.jpg");

        viewer.findViewById(R.id.download).performClick();
        assertTrue(saved.exists());
        // The delete button appears once the status is saved.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.delete).getVisibility());
        viewer.findViewById(R.id.share).performClick();
        assertEquals(SAVED_URI + "2Fa.jpg", chosenStream(viewer));
        viewer.findViewById(R.id.re_post).performClick();
        Intent repost = started(viewer);
        assertEquals("com.whatsapp", repost.getPackage());
        // The repost is aimed at the com.whatsapp package and carries the same FileProvider URI as
        // the share.
        assertEquals(SAVED_URI + "2Fa.jpg", repost.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        viewer.findViewById(R.id.delete).performClick();
        confirmDialog();
        assertFalse(saved.exists());
        // Confirming the delete removes the copy and closes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void savedTabOpensRepostsSharesAndDeletes() throws Exception {
        SAVED.mkdirs();
        // Written into SAVED, so status registers no resolver streams; these files are read
        // straight from disk.
        status(SAVED, "x.jpg", 1000000);
        status(SAVED, "y.mp4", 2000000);
        Activity_Whatsapp activity = openWhatsapp();
        // Tapping the saved tab's label moves the pager to page 1.
        activity.findViewById(R.id.download_txt).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        RecyclerView list = activity.adapter.fragments.get(1).getView().findViewById(R.id.rv_status);
        waitFor(() -> list.getChildCount() == 2);

        // Row 0 is y.mp4, the newer file.
        list.getChildAt(0).performClick();
        Intent view = started(activity);
        assertEquals(ViewWPImage_Activity.class.getName(), view.getComponent().getClassName());
        // Saved items open with the SAVED flag and pass their file path in the video extra.
        assertTrue(view.getBooleanExtra("SAVED", false));
        assertEquals(SAVED + "/y.mp4", view.getStringExtra("video"));
        installWhatsapp();
        ViewWPImage_Activity viewer = Robolectric.buildActivity(ViewWPImage_Activity.class, view).setup().get();
        viewer.findViewById(R.id.re_post).performClick();
        // A saved file is reposted through its own FileProvider URI, with no 2F prefix because it
        // is not a status copy.
        assertEquals(SAVED_URI + "y.mp4", started(viewer).getParcelableExtra(Intent.EXTRA_STREAM).toString());
        list.getChildAt(1).findViewById(R.id.img_btn_share).performClick();
        assertEquals(SAVED_URI + "x.jpg", chosenStream(activity));

        // On the saved tab this button deletes, after the confirmation dialog.
        list.getChildAt(1).findViewById(R.id.img_btn_download).performClick();
        confirmDialog();
        assertEquals("Photo Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(SAVED, "x.jpg").exists());
        // The adapter drops the deleted row, leaving one.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
