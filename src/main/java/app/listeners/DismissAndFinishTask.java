/*
 * Runnable for the main downloader screen that closes its loading dialog, shows the stored
 * interstitial ad if there is one, and then finishes the activity.
 */
package app.listeners;

import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;

public final class DismissAndFinishTask implements Runnable {
    public final Downloader_Main_Activity activity;

    public DismissAndFinishTask(Downloader_Main_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {
        handleRun(this.activity);
    }

    private static final void handleRun(Downloader_Main_Activity mainActivity) {
        // Dismissing only a showing dialog avoids dismissing one that is already closed.
        if (mainActivity.loadingDialog.isShowing()) {
            mainActivity.loadingDialog.dismiss();
        }

        try {
            if (Home_Activity.interstitialAd != null) {
                Home_Activity.interstitialAd.show(mainActivity);
                // The open-app manager is marked as showing an ad, so it knows a full-screen ad is
                // already on screen.
                VideoApplication.appOpenManager.isShowingAd = Boolean.TRUE;
            }
        } catch (Exception e) {
            // A failure to show the ad is only logged, so finishing below still happens.
            e.printStackTrace();
        }

        // Always runs, whether or not an ad was shown.
        mainActivity.finish();
    }
}
