/*
 * Back button for the Instagram downloader screen: it adds one to AppUtils.clickCount and calls
 * the activity's onBackPressed, as the other back listeners in this package do.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;

public final class InstagramBackClickListener implements View.OnClickListener {
    public final Instagram_Downloader_Activity activity;

    public InstagramBackClickListener(Instagram_Downloader_Activity instagram_Downloader_Activity) {
        this.activity = instagram_Downloader_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Instagram_Downloader_Activity instagram_Downloader_Activity = this.activity;
        AppUtils.clickCount++;
        instagram_Downloader_Activity.onBackPressed();
    }
}
