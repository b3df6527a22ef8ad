/*
 * Counts the tap, opens Instagram_Downloader_Activity from the downloader hub and then asks
 * Home_Activity to show an interstitial ad.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;

public final class InstagramOpenListener implements View.OnClickListener {

    public final Downloader_Main_Activity activity;

    public InstagramOpenListener(Downloader_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Downloader_Main_Activity activity = this.activity;
        AppUtils.clickCount++;
        Intent intent = new Intent(activity, Instagram_Downloader_Activity.class);
        // REORDER_TO_FRONT reuses a running instance of the Instagram screen instead of creating
        // another one on the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        Home_Activity.showInterstitial();
    }
}
