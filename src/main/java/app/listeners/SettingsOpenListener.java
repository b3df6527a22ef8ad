/*
 * Counts the tap in AppUtils.clickCount and opens Activity_Settings from Home_Activity. Unlike the
 * downloader launchers, it adds no reorder flag and shows no interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_Settings;
import video.downloader.storydownloader.activity.Home_Activity;

public final class SettingsOpenListener implements View.OnClickListener {

    public final Home_Activity activity;

    public SettingsOpenListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Home_Activity activity = this.activity;
        AppUtils.clickCount++;
        activity.startActivity(new Intent(activity, Activity_Settings.class));
    }
}
