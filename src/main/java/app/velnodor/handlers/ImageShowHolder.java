package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

/**
 * Holds only a reference to the image screen and has no behaviour.
 */
public final class ImageShowHolder {
    public final ActivityDPImageShow activity;

    public ImageShowHolder(ActivityDPImageShow activityDPImageShow) {
        this.activity = activityDPImageShow;
    }
}
