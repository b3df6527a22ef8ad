/*
 * Turns a tap into a back press on the given Activity_MoreTools, so the view behaves like the
 * system back key for that screen.
 */
package app.listeners;

import android.view.View;

import video.downloader.storydownloader.activity.Activity_MoreTools;

public final class BackClickListener implements View.OnClickListener {

    public final Activity_MoreTools activity;

    public BackClickListener(Activity_MoreTools activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
