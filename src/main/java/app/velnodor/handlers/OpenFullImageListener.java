/*
 * Click handler that opens the full image screen for the current user and closes the
 * medium-quality screen.
 */
package app.velnodor.handlers;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;
import video.downloader.storydownloader.dp_download.activities.ActivityMediumQuality;

public final class OpenFullImageListener implements View.OnClickListener {
    public final ActivityMediumQuality activity;

    public OpenFullImageListener(ActivityMediumQuality ActivityMediumQuality) {
        this.activity = ActivityMediumQuality;
    }

    @Override
    public final void onClick(View view) {
        // Uses the static activityMediumQuality reference, not the stored activity, as the context
        // and as the source of user. user is passed as a JSON string under the key user.
        Intent intent = new Intent(ActivityMediumQuality.activityMediumQuality, ActivityDPImageShow.class);
        intent.putExtra("user", new Gson().toJson(ActivityMediumQuality.activityMediumQuality.user));
        ActivityMediumQuality.activityMediumQuality.startActivity(intent);
        // finish runs on the stored activity, not on the static one.
        this.activity.finish();
    }
}
