/*
 * Drives the profile-picture frame maker end to end under Robolectric on a 320x640 dp screen.
 * setUp points the public folders at external storage and grants storage permissions. It also
 * registers an in-memory MediaStore provider and starts a server on a per-test data folder, whose
 * files answer the frame URLs. Tests then write frame PNGs into that folder before opening any
 * screen, so the order is setUp, then frames() or ring(), then the screens. Helpers open the
 * category tabs, pick a frame into the editor, pick a gallery photo and pump the main looper, so
 * each test reads as a sequence of taps.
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
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.StandInServer;
import video.downloader.storydownloader.dpcreater.activity.CreaterDPCreation_Activity;
import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;
import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;
import video.downloader.storydownloader.dpcreater.activity.SelectionPhoto_Activity;
import video.downloader.storydownloader.dpcreater.activity.Share_Activity;
import video.downloader.storydownloader.dpcreater.view.FrameLayoutMaskable;

/** The DP creator: frame categories, the editor with a gallery photo, save and share, My DPs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h640dp-mdpi")
public class DpCreatorTest {

    /** The device's MediaStore images, as the gallery picker queries them. */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * An in-memory database from SQLiteDatabase.create(null). It lives only as long as this
         * provider instance, so rows inserted by photo() in one test are not seen after the next
         * test registers a fresh provider.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // _id INTEGER PRIMARY KEY makes the row id returned by db.insert the image's id. A
            // projection naming a column outside this list makes SQLite throw.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT, bucket_display_name TEXT, orientation INTEGER, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The URI is ignored, so any images URI reads the same table with the caller's
            // projection, selection and sort.
            return db.query("images", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id becomes the last path segment of the returned URI. For example, the
            // first insert gets id 1, giving EXTERNAL_CONTENT_URI/1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Base URL of the frame images. A file written at data/templates.example/frames/Love/a.png is
     * expected to reach the editor as FRAMES + "Love/a.png".
     */
    private static final String FRAMES = "https://templates.example/frames/";
    /**
     * nanoTime gives each test instance a new folder, so frames written by one test are not served
     * to the next.
     */
    private final File data = new File("target/standin-data/DpCreatorTest/" + System.nanoTime());
    private File dpCreate;

    @Before
    public void setUp() throws Exception {
        ProviderRoots.forget();
        // The public folders lie on the external storage, as on a device (the FileProvider's root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The folder the editor's save is expected to write into. The save test compares the saved
        // file's parent with it, and later puts a plain file at this path to make saving fail.
        dpCreate = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/DP Create");
        // Granted before any screen starts, since the gallery picker reads shared storage and
        // saving writes to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers MediaStoreImages under the media authority, so resolver calls on MediaStore
        // URIs, including photo()'s insert and the picker's query, reach it.
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        StandInServer.start(data);
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down after each test keeps one test's
        // loads and caches from reaching the next.
        Glide.tearDown();
    }

    /**
     * Writes a 60x60 PNG with a transparent background and a magenta ring, so the image has both
     * clear and opaque pixels. It serves both as a frame and as a gallery photo. The parent
     * folders are made first because ImageIO.write needs the folder to exist.
     */
    private static File ring(File file) throws Exception {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.MAGENTA);
        graphics.setStroke(new BasicStroke(8));
        // The oval's box runs from 4 to 56 inside the 60 px image, and the 8 px stroke spreads 4
        // px to each side, so the ring's outer edge just reaches the image border.
        graphics.drawOval(4, 4, 52, 52);
        graphics.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    private void frames() throws Exception {
        // Two categories, Love and Party, with three frames each. Tests rely on these counts: a
        // Party grid of 3, two tabs in the editor and six tiles in its strip (positions 0 to 5).
        for (String frame : new String[]{"Love/a.png", "Love/b.png", "Love/c.png", "Party/d.png", "Party/e.png", "Party/f.png"}) {
            ring(new File(data, "templates.example/frames/" + frame));
        }
    }

    /** Lets 100 ms of the main thread's time pass (posted work, layout and drawing). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Each round checks done first; if it is false, the round runs 100 ms of main-looper time,
     * then sleeps 100 ms of real time so work on other threads (network, decoding) can finish. On
     * timeout it returns without failing, so callers assert afterwards. For example, tries=100
     * bounds the wait at about 10 s of real time.
     */
    private static void waitFor(int tries, BooleanSupplier done) throws Exception {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(100);
        }
        // One more settle runs even when done held at once, so work posted just before the
        // condition turned true is also finished.
        settle();
    }

    private static DPTabsActivity tabs() throws Exception {
        DPTabsActivity tabs = Robolectric.buildActivity(DPTabsActivity.class).setup().get();
        // The hidden progress bar is taken as the categories having loaded. If nothing is served,
        // the bar stays visible and this returns after the full 100 rounds anyway.
        waitFor(100, () -> tabs.progressBar.getVisibility() == View.GONE);
        return tabs;
    }

    /**
     * Matches the page by its Position_Category argument rather than by its place in the fragment
     * list. Returns null when no fragment carries that position, for example a page the pager has
     * not created yet.
     */
    private static RecyclerView page(DPTabsActivity tabs, int category) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment.requireArguments().getInt("Position_Category") == category) {
                return fragment.requireView().findViewById(R.id.frame_grid);
            }
        }
        return null;
    }

    /** Picks a frame of a category's page, as a tap does, and opens the editor it starts. */
    private static DPMainCreater_Activity editor(DPTabsActivity tabs, int category, int frame) throws Exception {
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(category).select();
        // Lets the pager switch and lay out the page, so the grid's view holders exist before the
        // click.
        settle();
        page(tabs, category).findViewHolderForAdapterPosition(frame).itemView.performClick();
        // The click only records the started intent; the editor is built from that intent by hand,
        // as Robolectric does not launch activities itself.
        Intent pick = shadowOf(tabs).getNextStartedActivity();
        DPMainCreater_Activity editor = Robolectric.buildActivity(DPMainCreater_Activity.class, pick).setup().get();
        // Waits for the editor's progres view to be hidden, as the tests also do after each frame
        // change.
        waitFor(100, () -> editor.findViewById(R.id.progres).getVisibility() == View.GONE);
        return editor;
    }

    /** img_gallery, as a tap does: the picker it starts for a result. */
    private static ShadowActivity.IntentForResult gallery(DPMainCreater_Activity editor) {
        editor.findViewById(R.id.img_gallery).performClick();
        // The same start is also queued as a plain started activity. Dropping it here means the
        // save test's peekNextStartedActivity sees only starts made after the pick.
        shadowOf(editor).getNextStartedActivity();
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    private static File photo() throws Exception {
        File photo = ring(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/me.png"));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_ID, "camera");
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return photo;
    }

    /** Picks the gallery's first photo in the picker and hands the result back to the editor. */
    private static String pickPhoto(DPMainCreater_Activity editor) throws Exception {
        ShadowActivity.IntentForResult request = gallery(editor);
        assertEquals(SelectionPhoto_Activity.class.getName(), request.intent.getComponent().getClassName());
        // 2020 is the request code the editor used; the result below is delivered under it.
        assertEquals(2020, request.requestCode);
        SelectionPhoto_Activity picker = Robolectric.buildActivity(SelectionPhoto_Activity.class, request.intent).setup().get();
        // The folder label shows Camera, the only bucket photo() put in the provider.
        assertEquals("Camera", picker.folderName.getText().toString());
        ((RecyclerView) picker.findViewById(R.id.rv_photos)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // One tap both sets the result and finishes the picker, so the result can be read right
        // away.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // receiveResult feeds the picker's result intent to the editor's onActivityResult under
        // the original request.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ImageView shown = editor.findViewById(R.id.mask_img_1);
        waitFor(100, () -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());
        // The imgUrl extra carries the picked file's path, which the editor test compares with
        // photo()'s path.
        return shadowOf(picker).getResultIntent().getStringExtra("imgUrl");
    }

    private static void touch(View view, int action, float x, long time) {
        // A one-pointer event at (x, 20) with downTime 0. eventTime lets a test space out the
        // steps of a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 20, 0));
    }

    /**
     * Builds a two-finger event. Pointer 0 stays at (0, 0) and pointer 1, with id 1, sits at
     * (spread, 0), so the distance between the fingers equals spread. Going from 100 to 200
     * doubles the distance, which the editor test expects to become scale 2.
     */
    private static MotionEvent pinch(int action, float spread) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[1].x = spread;
        return MotionEvent.obtain(0, 0, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void frameCategoriesShowATabEachWithItsFramesAndAFrameOpensTheEditor() throws Exception {
        frames();
        // a second category named Love, of one frame
        ring(new File(data, "templates.example/frames/Lov%65/g.png"));
        DPTabsActivity tabs = tabs();
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Love", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Love", tabLayout.getTabAt(1).getText().toString());
        assertEquals("Party", tabLayout.getTabAt(2).getText().toString());
        // Tab 0 is the one-frame category; the two categories with the same title stay separate
        // tabs.
        assertEquals(1, page(tabs, 0).getAdapter().getItemCount());

        tabLayout.getTabAt(2).select();
        settle();
        // Selecting the third tab moves the pager to page 2.
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView grid = page(tabs, 2);
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pick = shadowOf(tabs).getNextStartedActivity();
        assertEquals(DPMainCreater_Activity.class.getName(), pick.getComponent().getClassName());
        // The frame link is the server URL of the second Party frame, which sits at grid position
        // 1.
        assertEquals(FRAMES + "Party/e.png", pick.getStringExtra("link"));
        assertEquals(2, pick.getIntExtra("Position_Category", -1));
        // The default given here is true, so a false result shows the extra was really set to
        // false.
        assertFalse(pick.getBooleanExtra("isPro", true));
    }

    @Test
    public void withoutTheServersCategoriesTheScreenKeepsLoadingWithNoTabs() throws Exception {
        DPTabsActivity tabs = Robolectric.buildActivity(DPTabsActivity.class).setup().get();
        // With no frames() call nothing is served. The condition never holds, so this just lets 20
        // rounds pass before the checks.
        waitFor(20, () -> false);
        assertEquals(0, ((TabLayout) tabs.findViewById(R.id.tabs)).getTabCount());
        assertEquals(View.VISIBLE, tabs.progressBar.getVisibility());
    }

    @Test
    public void editorPutsTheGalleryPhotoUnderTheFrameMovesItAndKeepsStripAndTabsInStep() throws Exception {
        frames();
        String photo = photo().getAbsolutePath();
        DPMainCreater_Activity editor = editor(tabs(), 0, 0);
        // link is a static field on the editor holding the chosen frame's URL.
        assertEquals(FRAMES + "Love/a.png", DPMainCreater_Activity.link);
        assertNotNull(((ImageView) editor.findViewById(R.id.img_ring)).getDrawable());
        assertNotNull(((FrameLayoutMaskable) editor.findViewById(R.id.mask_main)).mask);
        assertEquals(photo, pickPhoto(editor));

        ImageView shown = editor.findViewById(R.id.mask_img_1);
        touch(shown, MotionEvent.ACTION_DOWN, 10, 0);
        touch(shown, MotionEvent.ACTION_MOVE, 40, 10);
        // Dragging from x 10 to x 40 moves the photo by 30 px.
        assertEquals(30f, shown.getTranslationX(), 0.01f);
        // Second finger down: pointer index 1 goes into the action's pointer-index bits.
        shown.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        shown.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 200));
        // A finger spread going from 100 to 200 doubles the scale.
        assertEquals(2f, shown.getScaleX(), 0.01f);

        TabLayout tabLayout = editor.findViewById(R.id.tabLayout);
        RecyclerView strip = editor.findViewById(R.id.recyclerView);
        LinearLayoutManager frames = (LinearLayoutManager) strip.getLayoutManager();
        // One tab per category, above a strip holding all six frames.
        assertEquals(2, tabLayout.getTabCount());
        touch(strip, MotionEvent.ACTION_DOWN, 300, 0);
        touch(strip, MotionEvent.ACTION_MOVE, 150, 100);
        touch(strip, MotionEvent.ACTION_MOVE, 0, 200);
        // The strip is dragged 300 px left over 200 ms; UP comes long after the last move.
        touch(strip, MotionEvent.ACTION_UP, 0, 2000);
        settle();
        assertEquals(5, frames.findLastVisibleItemPosition());
        // Once the strip shows frame 5, a Party frame, the tab row follows to Party at position 1.
        assertEquals(1, tabLayout.getSelectedTabPosition());
        tabLayout.getTabAt(0).select();
        settle();
        // Picking tab 0 scrolls the strip back so frame 0 is fully visible.
        assertEquals(0, frames.findFirstCompletelyVisibleItemPosition());

        View ring = editor.findViewById(R.id.progres);
        // Tapping tile 1 sets link to Love/b.png at once; loading the image is waited for
        // afterwards.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).performClick();
        assertEquals(FRAMES + "Love/b.png", DPMainCreater_Activity.link);
        waitFor(100, () -> ring.getVisibility() == View.GONE);
        assertEquals(View.GONE, ring.getVisibility());
        // the outline marks the chosen tile only
        assertNotNull(strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel).getBackground());
        assertNull(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel).getBackground());
    }

    @Test
    public void saveWritesTheDpAsJpegThenShareSharesAndDeletesIt() throws Exception {
        frames();
        photo();
        DPMainCreater_Activity editor = editor(tabs(), 0, 0);
        pickPhoto(editor);
        editor.findViewById(R.id.btnSave).performClick();
        // Saving finishes by starting Share_Activity, so the test polls for any started intent.
        waitFor(100, () -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), shown.getComponent().getClassName());
        // The Share intent's data URI path is the saved file.
        File saved = new File(shown.getData().getPath());
        assertEquals(dpCreate, saved.getParentFile());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // Every JPEG starts with the bytes 0xFF 0xD8 (start of image).
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, shown).setup().get();
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The stream URI comes from the app's FileProvider authority, whose root is the external
        // storage set up in setUp.
        assertEquals("video.downloader.storydownloader.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        share.findViewById(R.id.btn_delete).performClick();
        // The negative button keeps the file; the positive one below deletes it and closes the
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(saved.exists());
        share.findViewById(R.id.btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(saved.exists());
        assertTrue(share.isFinishing());

        // a file where the folder goes: the next save can't be written, and says so
        assertTrue(dpCreate.delete() && dpCreate.createNewFile());
        editor.findViewById(R.id.btnSave).performClick();
        // Waits for either outcome, the error toast or a new start, so an unexpected success is
        // caught too.
        waitFor(100, () -> "Couldn't save photo, error".equals(ShadowToast.getTextOfLatestToast()) || shadowOf(editor).peekNextStartedActivity() != null);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoPhotoPickedSaveAsksForOneAndAProFrameStaysLocked() throws Exception {
        frames();
        DPMainCreater_Activity editor = editor(tabs(), 0, 0);
        ShadowActivity.IntentForResult request = gallery(editor);
        SelectionPhoto_Activity picker = Robolectric.buildActivity(SelectionPhoto_Activity.class, request.intent).setup().get();
        // No photo() call: the provider holds no rows, so the picker lists nothing.
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
        picker.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // The cancel reaches the editor with no data, leaving it with no photo.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals("Please select photo", ShadowToast.getTextOfLatestToast());

        // The same frame is opened again with isPro set to true.
        Intent pro = new Intent(editor.getIntent()).putExtra("isPro", true);
        DPMainCreater_Activity locked = Robolectric.buildActivity(DPMainCreater_Activity.class, pro).setup().get();
        // rel_rewarded being visible marks the frame as locked.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.rel_rewarded).getVisibility());
        locked.findViewById(R.id.btnSave).performClick();
        assertEquals("Watch ad to unlock.", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither save attempt made the DP Create folder.
        assertFalse(dpCreate.exists());
    }

    @Test
    public void myDpsListsTheSavedCreationsAndATileOpensShare() throws Exception {
        CreaterDPCreation_Activity empty = Robolectric.buildActivity(CreaterDPCreation_Activity.class).setup().get();
        // With no saved creations the grid gets no adapter at all, not an empty one.
        assertNull(((RecyclerView) empty.findViewById(R.id.recyclerView_creation)).getAdapter());

        // Two files with .jpg names are placed in the DP Create folder before the screens open.
        File first = ring(new File(dpCreate, "1.jpg"));
        ring(new File(dpCreate, "2.jpg"));
        DPTabsActivity tabs = Robolectric.buildActivity(DPTabsActivity.class).setup().get();
        tabs.findViewById(R.id.btn_creations).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CreaterDPCreation_Activity.class.getName(), open.getComponent().getClassName());
        CreaterDPCreation_Activity creations = Robolectric.buildActivity(CreaterDPCreation_Activity.class, open).setup().get();
        RecyclerView grid = creations.findViewById(R.id.recyclerView_creation);
        assertEquals(2, grid.getAdapter().getItemCount());
        settle();
        // The test does not fix the tile order, so the tile for the first file is found through
        // creations.filePaths.
        grid.findViewHolderForAdapterPosition(creations.filePaths.indexOf(first.getAbsolutePath())).itemView.performClick();
        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), share.getData().getPath());
    }
}
