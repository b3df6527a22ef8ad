package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

public final class LoadingErrorCallback implements i.c.b.w.a {
    public final ActivityDPLoading activity;

    public LoadingErrorCallback(ActivityDPLoading ActivityDPLoading) {
        this.activity = ActivityDPLoading;
    }

    /**
     * Any request error calls bringButton(). The error itself is not inspected.
     */
    @Override
    public final void a(i.c.b.z error) {
        this.activity.bringButton();
    }
}
