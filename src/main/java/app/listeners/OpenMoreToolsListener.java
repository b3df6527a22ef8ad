/*
 * Click listener on the home screen that counts the click, starts Activity_MoreTools and then
 * calls Home_Activity.showInterstitial().
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Home_Activity;

// Listener to open More Tools Activity in new screen
public final class OpenMoreToolsListener implements View.OnClickListener {
    public final Home_Activity activity;

    public OpenMoreToolsListener(Home_Activity home_Activity) {
        this.activity = home_Activity;
    }

    @Override
    public final void onClick(View view) {
        Home_Activity home_Activity = this.activity;
        AppUtils.clickCount++;
        // No intent flags are set here, unlike the reorder-to-front flag the hash-tag listener
        // uses.
        home_Activity.startActivity(new Intent(home_Activity, Activity_MoreTools.class));
        Home_Activity.showInterstitial();
    }
}
