/*
 * Runs after the delayed loading dialog that a status click starts. It closes that dialog, opens
 * the viewer for the status at the stored position in the adapter's shared static list, and then
 * shows the interstitial ad if one is loaded. Showing the ad marks the app-open manager as showing
 * an ad and resets the shared click counter, so the next ad must wait until the click threshold is
 * reached again.
 */
package app.status;

import android.content.Intent;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class OpenStoryRunnable implements Runnable {
    public final WhatsappPictureAdapter host;
    public final int position;

    @Override
    public final void run() {
        WhatsappPictureAdapter host = this.host;
        int position = this.position;
        // The dialog is created only when the activity was not finishing, so it is checked before
        // dismissing rather than dismissed blindly.
        if (host.dialog.isShowing()) {
            host.dialog.dismiss();
        }
        // The position was captured when the click listener was made and is read against the
        // current static list.
        WhatsappStatusModel model = WhatsappPictureAdapter.statuses.get(position);
        Intent intent = new Intent(host.activity, ViewWPImage_Activity.class);
        intent.putExtra("video", model.getPath());
        intent.putExtra("atype", "1");
        intent.putExtra("pos", position);
        intent.putExtra("del", "abc");
        intent.putExtra("SAVED", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        host.activity.startActivity(intent);
        // The viewer has already started, so any failure while showing the ad is printed and
        // swallowed.
        try {
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Home_Activity.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(host.activity);
                VideoApplication.appOpenManager.isShowingAd = Boolean.TRUE;
                AppUtils.clickCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenStoryRunnable(WhatsappPictureAdapter host, int position) {
        this.host = host;
        this.position = position;
    }
}
