package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class SearchErrorCallback implements i.c.b.w.a {
    public final ActivityDPImageShow activity;

    public SearchErrorCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void a(i.c.b.z error) {
        // Any error from this request falls back to search1().
        this.activity.search1();
    }
}
