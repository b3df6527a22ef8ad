/*
 * Click handler that hides the keyboard and searches the text in the search field, doing the same
 * as SearchClickListener.
 */
package app.velnodor.handlers;

import android.view.View;

import video.downloader.storydownloader.dp_download.activities.ActivitySearchInstaDP;

public final class SearchTapListener implements View.OnClickListener {
    public final ActivitySearchInstaDP activity;

    public SearchTapListener(ActivitySearchInstaDP ActivitySearchInstaDP) {
        this.activity = ActivitySearchInstaDP;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyBoard();
        String query = this.activity.editText.getText().toString();
        // Empty text skips the search; the keyboard is hidden either way.
        if (!query.equals("")) {
            this.activity.search(query);
        }
    }
}
