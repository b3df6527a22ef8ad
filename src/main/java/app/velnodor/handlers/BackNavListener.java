/*
 * Click handler that runs the medium-quality screen's back handling. Unlike BackButtonListener, it
 * leaves AppUtils.clickCount alone.
 */
package app.velnodor.handlers;

import android.view.View;

import video.downloader.storydownloader.dp_download.activities.ActivityMediumQuality;

public final class BackNavListener implements View.OnClickListener {
    public final ActivityMediumQuality activity;

    public BackNavListener(ActivityMediumQuality ActivityMediumQuality) {
        this.activity = ActivityMediumQuality;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
