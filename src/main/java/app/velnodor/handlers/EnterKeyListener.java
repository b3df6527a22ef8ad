/*
 * Key handler for the search field: pressing Enter hides the keyboard and runs a search with the
 * typed text.
 */
package app.velnodor.handlers;

import android.view.KeyEvent;
import android.view.View;

import video.downloader.storydownloader.dp_download.activities.ActivitySearchInstaDP;

public final class EnterKeyListener implements View.OnKeyListener {
    public final ActivitySearchInstaDP activity;

    public EnterKeyListener(ActivitySearchInstaDP ActivitySearchInstaDP) {
        this.activity = ActivitySearchInstaDP;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Handles only ACTION_DOWN of KEYCODE_ENTER. Other events return false, so
        // default handling still runs.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        this.activity.hideKeyBoard();
        String searchText = this.activity.editText.getText().toString();
        // Empty text skips the search, but the event is still consumed. Text of only spaces is
        // searched as is.
        if (!searchText.equals("")) {
            this.activity.search(searchText);
        }
        // Returning true keeps the Enter key from reaching the field.
        return true;
    }
}
