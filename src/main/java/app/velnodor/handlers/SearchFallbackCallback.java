package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class SearchFallbackCallback implements i.c.b.w.a {
    public final ActivityDPImageShow activity;

    public SearchFallbackCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    /**
     * Any error from this request falls back to search2().
     */
    @Override
    public final void a(i.c.b.z error) {
        this.activity.search2();
    }
}
