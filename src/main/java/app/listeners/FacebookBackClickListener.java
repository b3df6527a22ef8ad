/*
 * Back button for the Facebook downloader screen: it counts the tap and then runs the activity's
 * normal back handling.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Facebook_Downloader_Activity;

public final class FacebookBackClickListener implements View.OnClickListener {
    public final Facebook_Downloader_Activity activity;

    public FacebookBackClickListener(Facebook_Downloader_Activity facebook_Downloader_Activity) {
        this.activity = facebook_Downloader_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Facebook_Downloader_Activity activity = this.activity;
        // The static counter is shared with the other click listeners, so every counted tap raises
        // one total.
        AppUtils.clickCount++;
        activity.onBackPressed();
    }
}
