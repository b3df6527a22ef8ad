/*
 * Checks ActivityWebBrowser's site buttons and its back button. A button found by its visible text
 * must put a WebFragment in R.id.main_fragment, and that fragment's WebView loads the site with
 * JavaScript on. Each back press undoes one step: first to the previous site, then to an empty
 * container, then finishing the activity.
 */
package video.downloader.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.instagram.WebFragment;
import video.downloader.storydownloader.activity.ActivityWebBrowser;

/** The web browser: a site button opens that site in WebFragment; back goes back. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    @Test
    public void siteButtonOpensTheSiteAndBackReturns() {
        ActivityWebBrowser activity = Robolectric.buildActivity(ActivityWebBrowser.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Buttons are found by their text, so a label change breaks the lookup.
        activity.getWindow().getDecorView().findViewsWithText(found, "Instagram", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The idle lets the fragment transaction commit before main_fragment is read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(shown instanceof WebFragment);
        WebView web = ((WebFragment) shown).webView;
        assertEquals("https://www.instagram.com/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // a link followed inside the page stays in this WebView
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.instagram.com/p/1/"));
        assertEquals("https://www.instagram.com/p/1/", shadowOf(web).getLastLoadedUrl());

        // a second site, tapped while the page shows, replaces the first; back returns to it
        found.clear();
        activity.getWindow().getDecorView().findViewsWithText(found, "Twitter", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(found.get(0));
        Fragment second = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The Twitter site loads without a trailing slash, unlike Instagram's.
        assertEquals("https://twitter.com", shadowOf(((WebFragment) second).webView).getLastLoadedUrl());
        activity.findViewById(R.id.imgWebBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops the transaction, so the very same first fragment instance is shown again.
        assertEquals(shown, activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment));

        activity.findViewById(R.id.imgWebBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment));
        // With the container empty, the activity must stay open; only the next back press finishes
        // it.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.imgWebBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
