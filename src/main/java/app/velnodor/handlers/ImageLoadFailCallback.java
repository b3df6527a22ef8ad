package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class ImageLoadFailCallback implements i.c.b.w.a {
    public final ActivityDPImageShow activity;

    public ImageLoadFailCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void a(i.c.b.z error) {
        // Any request error passes an empty URL to LoadImg, the same as a parse failure.
        this.activity.LoadImg("");
    }
}
