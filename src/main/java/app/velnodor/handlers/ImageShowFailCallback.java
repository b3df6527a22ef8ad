package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

/**
 * Error handler; any request failure goes straight to search3 and the error is ignored.
 */
public final class ImageShowFailCallback implements i.c.b.w.a {
    public final ActivityDPImageShow activity;

    public ImageShowFailCallback(ActivityDPImageShow activityDPImageShow) {
        this.activity = activityDPImageShow;
    }

    @Override
    public final void a(i.c.b.z error) {
        this.activity.search3();
    }
}
