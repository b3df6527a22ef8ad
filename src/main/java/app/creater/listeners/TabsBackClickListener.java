/*
 * Routes a click on the tabs screen's back control to onBackPressed of the activity passed in, the
 * same method the system back key reaches.
 */
package app.creater.listeners;

import android.view.View;

import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;

public final class TabsBackClickListener implements View.OnClickListener {
    public final DPTabsActivity activity;

    public TabsBackClickListener(DPTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
