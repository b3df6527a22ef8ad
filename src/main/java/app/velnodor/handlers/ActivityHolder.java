package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

/**
 * Wraps one ActivityDPImageShow. It is added to the permission builder alongside ImageShowHolder.
 */
public final class ActivityHolder {
    public final ActivityDPImageShow activity;

    public ActivityHolder(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }
}
