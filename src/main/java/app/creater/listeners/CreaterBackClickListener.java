/*
 * Routes a click on the creation screen's back control to onBackPressed of the activity passed in,
 * the same method the system back key reaches.
 */
package app.creater.listeners;

import android.view.View;

import video.downloader.storydownloader.dpcreater.activity.CreaterDPCreation_Activity;

public final class CreaterBackClickListener implements View.OnClickListener {
    public final CreaterDPCreation_Activity activity;

    public CreaterBackClickListener(CreaterDPCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
