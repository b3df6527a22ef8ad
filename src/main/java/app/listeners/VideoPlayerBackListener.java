/*
 * Back button for VideoPlayer_Activity that counts the tap in AppUtils.clickCount and then
 * delegates to the activity's back handling.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;

public final class VideoPlayerBackListener implements View.OnClickListener {

    public final VideoPlayer_Activity activity;

    public VideoPlayerBackListener(VideoPlayer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.clickCount++;
        activity.onBackPressed();
    }
}
