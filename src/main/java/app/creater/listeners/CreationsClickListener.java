package app.creater.listeners;

import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.dpcreater.activity.CreaterDPCreation_Activity;
import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;

/**
 * "My DP Creations" on the tabs screen: opens the grid of the saved creations.
 */
public final class CreationsClickListener implements View.OnClickListener {
    public final DPTabsActivity activity;

    public CreationsClickListener(DPTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, CreaterDPCreation_Activity.class));
    }
}
