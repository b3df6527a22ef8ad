/*
 * Back-control listener for the home screen. It adds one to AppUtils.clickCount and then calls the
 * activity's onBackPressed, so the activity's own back handling decides what happens next.
 */
package app.hashtag.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.hashtag.activity.HashTagHome_Activity;

public final class HashTagHomeBackListener implements View.OnClickListener {
    public final HashTagHome_Activity activity;

    public HashTagHomeBackListener(HashTagHome_Activity hashTagHome_Activity) {
        this.activity = hashTagHome_Activity;
    }

    @Override
    public final void onClick(View view) {
        HashTagHome_Activity hashTagHome_Activity = this.activity;
        AppUtils.clickCount++;
        hashTagHome_Activity.onBackPressed();
    }
}
