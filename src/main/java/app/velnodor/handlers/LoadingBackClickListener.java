/*
 * Click handler that sends a view click to ActivityDPLoading.onBackPressed, so the view acts like
 * the system back action on that screen.
 */
package app.velnodor.handlers;

import android.view.View;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

public final class LoadingBackClickListener implements View.OnClickListener {
    public final ActivityDPLoading activity;

    public LoadingBackClickListener(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
