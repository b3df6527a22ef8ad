/*
 * Routes a click on the photo selection screen's back control to onBackPressed of the activity
 * passed in, the same method the system back key reaches.
 */
package app.creater.listeners;

import android.view.View;

import video.downloader.storydownloader.dpcreater.activity.SelectionPhoto_Activity;

public final class SelectionBackClickListener implements View.OnClickListener {
    public final SelectionPhoto_Activity activity;

    public SelectionBackClickListener(SelectionPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
