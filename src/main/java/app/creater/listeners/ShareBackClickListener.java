/*
 * Routes a click on the share screen's back control to onBackPressed of the activity passed in,
 * the same method the system back key reaches.
 */
package app.creater.listeners;

import android.view.View;

import video.downloader.storydownloader.dpcreater.activity.Share_Activity;

public final class ShareBackClickListener implements View.OnClickListener {
    public final Share_Activity activity;

    public ShareBackClickListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
