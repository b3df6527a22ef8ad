package app.creater.listeners;

import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;

public final class HideProgressRunnable implements Runnable {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final HideProgressRunnable INSTANCE = new HideProgressRunnable();

    @Override
    public final void run() {
        // 8 is View.GONE.
        DPMainCreater_Activity.rewardedLayout.setVisibility(8);
    }
}
