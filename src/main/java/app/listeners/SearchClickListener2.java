/*
 * Search button for Downloader_Main_Activity: hides the keyboard, reads the search field through
 * PathUtils.textOf and runs a search only when that text is not empty.
 */
package app.listeners;

import android.view.View;

import app.helper.PathUtils;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;

public final class SearchClickListener2 implements View.OnClickListener {

    public final Downloader_Main_Activity activity;

    public SearchClickListener2(Downloader_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Downloader_Main_Activity activity = this.activity;
        // The keyboard is hidden first, even when the empty text means no search runs.
        activity.hideKeyBoard();
        String searchText = PathUtils.textOf(activity.searchField);
        if (!searchText.equals("")) {
            activity.search(searchText);
        }
    }
}
