/*
 * Click handler that hides the keyboard and searches the text typed in the search field.
 */
package app.velnodor.handlers;

import android.view.View;

import video.downloader.storydownloader.dp_download.activities.ActivitySearchInstaDP;

public final class SearchClickListener implements View.OnClickListener {
    public final ActivitySearchInstaDP activity;

    public SearchClickListener(ActivitySearchInstaDP ActivitySearchInstaDP) {
        this.activity = ActivitySearchInstaDP;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyBoard();
        String word = this.activity.editText.getText().toString();
        // Only empty text is skipped; a string of spaces is still searched.
        if (!word.equals("")) {
            this.activity.search(word);
        }
    }
}
