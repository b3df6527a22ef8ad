/*
 * Runnable that sets the given Home_Activity's backPressedOnce field back to false each time it
 * runs, and holds a strong reference to that activity until then.
 */
package app.listeners;

import video.downloader.storydownloader.activity.Home_Activity;

public final class HomeFlagResetRunnable implements Runnable {
    public final Home_Activity homeActivity;

    @Override // java.lang.Runnable
    public final void run() {
        this.homeActivity.backPressedOnce = false;
    }

    public HomeFlagResetRunnable(Home_Activity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
