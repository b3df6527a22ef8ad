/*
 * Opens InstaDownloadFragment's savedFilePath after closing the fragment's alert: video goes to
 * the player, anything else to the image viewer, and a missing file shows a short toast. It then
 * shows the home screen's interstitial ad if one is loaded, marks the app-open ad manager as
 * showing and resets the shared click counter.
 */
package app.instagram;

import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;
import app.helper.AppUtils;

public final class OpenMediaRunnable implements Runnable {
    public final InstaDownloadFragment fragment;

    @Override
    public final void run() {
        InstaDownloadFragment fragment = this.fragment;
        if (fragment.alertDialog.isShowing()) {
            fragment.alertDialog.dismiss();
        }
        if (new File(fragment.savedFilePath).exists()) {
            Intent intent;
            // Any path containing .mp4 anywhere counts as video; everything else goes to the image
            // viewer with check set to wp.
            if (fragment.savedFilePath.contains(".mp4")) {
                intent = new Intent(fragment.context, VideoPlayer_Activity.class);
                intent.putExtra("path", fragment.savedFilePath);
            } else {
                intent = new Intent(fragment.context, ViewImage_Activity.class);
                intent.putExtra("path", fragment.savedFilePath);
                intent.putExtra("check", "wp");
            }
            // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing viewer forward
            // instead of stacking a new one.
            intent.addFlags(131072);
            fragment.startActivity(intent);
        } else {
            Toast.makeText(fragment.context, "Data Deleted.", 0).show();
        }
        try {
            if (Home_Activity.interstitialAd != null) {
                Home_Activity.interstitialAd.show(fragment.requireActivity());
                VideoApplication.appOpenManager.isShowingAd = Boolean.valueOf(true);
                AppUtils.clickCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenMediaRunnable(InstaDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
