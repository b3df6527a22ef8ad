/*
 * Click handler that counts the tap in AppUtils.clickCount and then runs the image screen's back
 * handling.
 */
package app.velnodor.handlers;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class BackButtonListener implements View.OnClickListener {
    public final ActivityDPImageShow activity;

    public BackButtonListener(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onClick(View view) {
        // Incremented before onBackPressed, so the tap is counted even if the activity closes.
        AppUtils.clickCount++;
        this.activity.onBackPressed();
    }
}
