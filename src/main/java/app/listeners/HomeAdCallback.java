package app.listeners;

import video.downloader.storydownloader.activity.Home_Activity;

// Callback bound to Home_Activity
public final class HomeAdCallback implements i.h.b.d.a.b.b {
    /**
     * Keeps the Home_Activity passed at construction; the class declares no methods of its own.
     */
    public final Home_Activity home;

    public HomeAdCallback(Home_Activity home_Activity) {
        this.home = home_Activity;
    }

}
