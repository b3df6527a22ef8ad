/*
 * Drives the hashtag screens under Robolectric: each test writes category folders and tag-set text
 * files into its own data folder, starts StandInServer on it, opens the categories screen from
 * More tools and follows clicks through the category and detail screens. home() rebuilds the
 * folder and waits for the first answer, so it must run before the grid is read. The helpers move
 * the paused main looper on so posted work runs, and next() builds whichever screen the last click
 * started after checking it is the expected one.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import app.hashtag.listeners.HashTagHomeResponseCallback;
import standin.StandInServer;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.hashtag.activity.HashTagDetails_Activity;
import video.downloader.storydownloader.hashtag.activity.HashTagHome_Activity;
import video.downloader.storydownloader.hashtag.activity.HashTagSubCategory_Activity;

/** Hashtags: the categories, a category's tag sets, and one tag set copied. */
@RunWith(RobolectricTestRunner.class)
public class HashtagTest {

    /**
     * Gives the running method's name, so each test gets its own data folder and files from one
     * test never answer another.
     */
    @Rule
    public final TestName test = new TestName();
    private File data;

    /**
     * Makes the category folder and, only when tagSet is non-null, one file named tagSet + ".txt"
     * holding the tags; a null tagSet leaves an empty category such as "Food", which the grid does
     * not show.
     */
    private void store(String category, String tagSet, String tags) throws Exception {
        File folder = new File(data, "content.example/hashtag/" + category);
        // The result of mkdirs is ignored, so an existing folder is fine and several tag sets can
        // share one category.
        folder.mkdirs();
        if (tagSet != null) {
            Files.write(new File(folder, tagSet + ".txt").toPath(), tags.getBytes());
        }
    }

    /**
     * Moves the paused main looper's clock on by ms, running every task posted for up to that
     * time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each round sleeps 100 ms of real time for the request thread and then idles 100 ms of looper
     * time for its callback; after 100 rounds, about ten seconds, the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes the intent the last click started from `from`, checks its target class, and brings
     * that screen up with the same intent so its extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** More tools' hashtag_lin, then the categories screen once its request has been answered. */
    private HashTagHome_Activity home() throws Exception {
        // For example, target/standin-data/Hashtag-aCategoryListsItsTagSets.
        data = new File("target/standin-data/Hashtag-" + test.getMethodName());
        if (data.exists()) {
            // Reverse path order puts children before their parents, so each folder is already
            // empty when it is deleted.
            Files.walk(data.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        store("Popular", "Love", "#love #instagood");
        store("Popular", "Smile", "#smile #happy");
        // The folder name holds a percent-encoded slash; the grid labels it "Social \nPeople".
        store("Social%2FPeople", "Friends", "#friends #bff");
        store("Food", null, null);
        // Started after the files are written, so the screen's first request finds them.
        StandInServer.start(data);
        Activity_MoreTools tools = Robolectric.buildActivity(Activity_MoreTools.class).setup().get();
        tools.findViewById(R.id.hashtag_lin).performClick();
        HashTagHome_Activity home = next(tools, HashTagHome_Activity.class);
        // The categories screen asks when it opens, and its spinner stops once the answer arrives.
        waitFor(() -> !home.refreshLayout.isRefreshing());
        return home;
    }

    /**
     * Reads the i-th laid-out child, so i counts rows on screen rather than adapter positions.
     */
    private static String label(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.hashtagtext)).getText().toString();
    }

    @Test
    public void categoriesWithTagsShowAndPullToRefreshAsksAgain() throws Exception {
        HashTagHome_Activity home = home();
        RecyclerView grid = home.findViewById(R.id.grid);
        // Looper time lets the grid lay out its rows before they are counted.
        idle(100);
        // Three folders but two rows, because Food has no tag set.
        assertEquals(2, grid.getChildCount());
        assertEquals("Popular", label(grid, 0));
        assertEquals("Social \nPeople", label(grid, 1));
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.icon_latter)).getDrawable());

        // Written after the first load, so only a new request can bring these two categories in.
        store("Nature", "Trees", "#trees");
        store("Music", "Songs", "#music");
        // the listener a pull calls (the spinner's animations end only when drawn)
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(home.refreshLayout, "mListener").onRefresh();
        // Four is the two earlier categories plus Music and Nature.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        idle(100);
        // a name of no branch shows itself, with the other icon
        assertEquals("Music", label(grid, 0));
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.icon_latter)).getDrawable());
        assertEquals("Nature", label(grid, 1));
    }

    @Test
    public void aCategoryListsItsTagSets() throws Exception {
        HashTagHome_Activity home = home();
        RecyclerView grid = home.findViewById(R.id.grid);
        // Row 0 is Popular, whose title and tag sets the next screen shows.
        grid.getChildAt(0).performClick();
        idle(100);
        HashTagSubCategory_Activity category = next(home, HashTagSubCategory_Activity.class);
        assertEquals("Popular", ((TextView) category.findViewById(R.id.txt_title)).getText().toString());
        ListView list = category.findViewById(R.id.list_tags);
        idle(100);
        // Popular holds Love and Smile, so Smile is the second row.
        assertEquals(2, list.getChildCount());
        assertEquals("Smile", ((TextView) list.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void aTagSetShowsItsTagsAndCopiesThem() throws Exception {
        HashTagHome_Activity home = home();
        ((RecyclerView) home.findViewById(R.id.grid)).getChildAt(1).performClick();
        idle(100);
        // Row 1 was Social%2FPeople, whose only tag set, Friends, is the first row of this list.
        HashTagSubCategory_Activity category = next(home, HashTagSubCategory_Activity.class);
        idle(100);
        ((ListView) category.findViewById(R.id.list_tags)).getChildAt(0).performClick();
        idle(100);
        HashTagDetails_Activity details = next(category, HashTagDetails_Activity.class);
        assertEquals("Friends", ((TextView) details.findViewById(R.id.txt_tag_name)).getText().toString());
        assertEquals("#friends #bff", ((TextView) details.findViewById(R.id.txt_tag_detail)).getText().toString());
        // The copy button puts the shown tag text on the clipboard and shows a toast.
        details.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#friends #bff", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        // The back button finishes the details screen.
        details.findViewById(R.id.back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void statusFalseOrAFailedRequestLeavesTheGridEmptyAndStopsTheSpinner() throws Exception {
        // Nothing is stored for this test, so the first answer holds no category.
        data = new File("target/standin-data/Hashtag-" + test.getMethodName());
        StandInServer.start(data);
        // Opened directly, without going through More tools.
        HashTagHome_Activity home = Robolectric.buildActivity(HashTagHome_Activity.class).setup().get();
        waitFor(() -> !home.refreshLayout.isRefreshing());
        // No adapter is ever set when no category came back.
        assertNull(((RecyclerView) home.findViewById(R.id.grid)).getAdapter());
        // a pull with no network: Retrofit hands the failure to the callback
        home.refreshLayout.setRefreshing(true);
        // The callback is called by hand with a null call and an IOException, as a request with no
        // network would end.
        new HashTagHomeResponseCallback(home).onFailure(null, new IOException("offline"));
        assertFalse(home.refreshLayout.isRefreshing());
        assertEquals(home.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
    }
}
