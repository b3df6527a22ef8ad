package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import video.downloader.storydownloader.activity.Home_Activity;

/**
 * Update button of Home's blocking update dialog: opens the store page of the app that replaces
 * this one (the new_package of the ad config).
 */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final Home_Activity activity;
    public final String newPackage;

    public UpdateDialogClickListener(Home_Activity activity, String newPackage) {
        this.activity = activity;
        this.newPackage = newPackage;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW")
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + newPackage)));
    }
}
