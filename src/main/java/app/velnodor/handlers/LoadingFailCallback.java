package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

/**
 * Error handler for the loading screen; every failure moves on to search3.
 */
public final class LoadingFailCallback implements i.c.b.w.a {
    public final ActivityDPLoading activity;

    public LoadingFailCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void a(i.c.b.z error) {
        this.activity.search3();
    }
}
