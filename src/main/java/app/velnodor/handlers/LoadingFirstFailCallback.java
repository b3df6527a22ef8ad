package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

/**
 * Error handler; any failure of this request falls back to search1.
 */
public final class LoadingFirstFailCallback implements i.c.b.w.a {
    public final ActivityDPLoading activity;

    public LoadingFirstFailCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void a(i.c.b.z error) {
        this.activity.search1();
    }
}
