/*
 * A tap builds a VIEW intent from whatever URL VideoApplication.promoUrl holds at that moment, and
 * asks the settings activity to start it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import video.downloader.storydownloader.activity.Activity_Settings;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * The promo tile on the settings screen: opens the promo's link (VideoApplication.promoUrl).
 */
public final class QurekaClickListener implements View.OnClickListener {
    public final Activity_Settings activity;

    public QurekaClickListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An exception here, such as ActivityNotFoundException when no app can open the link, is
        // caught and printed, so the tap does nothing instead of crashing.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(VideoApplication.promoUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
