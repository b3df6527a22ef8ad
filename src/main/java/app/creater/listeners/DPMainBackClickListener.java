/*
 * Routes a click on the main creator screen's back control to onBackPressed of the activity passed
 * in, the same method the system back key reaches.
 */
package app.creater.listeners;

import android.view.View;

import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;

public final class DPMainBackClickListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public DPMainBackClickListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
