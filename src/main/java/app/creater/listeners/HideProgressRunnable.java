/*
 * Hides DPMainCreater_Activity's static rewardedLayout when run; the single INSTANCE holds no
 * state, so it can be posted any number of times.
 */
package app.creater.listeners;

import android.view.View;

import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;

public final class HideProgressRunnable implements Runnable {
    public static final HideProgressRunnable INSTANCE = new HideProgressRunnable();

    @Override
    public final void run() {
        DPMainCreater_Activity.rewardedLayout.setVisibility(View.GONE);
    }
}
