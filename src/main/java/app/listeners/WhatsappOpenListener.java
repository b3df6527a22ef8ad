/*
 * Counts the tap, raises WhatsappStatusFragment's firstLoadPending flag, opens Activity_Whatsapp
 * with REORDER_TO_FRONT, then asks Home_Activity to show an interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import app.instagram.WhatsappStatusFragment;
import video.downloader.storydownloader.activity.Activity_Whatsapp;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Home_Activity;

public final class WhatsappOpenListener implements View.OnClickListener {

    public final Downloader_Main_Activity activity;

    public WhatsappOpenListener(Downloader_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Downloader_Main_Activity activity = this.activity;
        AppUtils.clickCount++;
        // Set on every open and before the activity starts, so the flag is already true when the
        // WhatsApp screen is created or brought forward.
        WhatsappStatusFragment.firstLoadPending = true;
        Intent intent = new Intent(activity, Activity_Whatsapp.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        Home_Activity.showInterstitial();
    }
}
