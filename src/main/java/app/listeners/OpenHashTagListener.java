/*
 * Click listener on Activity_MoreTools that counts the click, opens HashTagHome_Activity and then
 * calls Home_Activity.showInterstitial().
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.hashtag.activity.HashTagHome_Activity;

// Listener to open HashTagHome_Activity in new screen
public final class OpenHashTagListener implements View.OnClickListener {
    public final Activity_MoreTools activity;

    public OpenHashTagListener(Activity_MoreTools activity_MoreTools) {
        this.activity = activity_MoreTools;
    }

    @Override
    public final void onClick(View view) {
        Activity_MoreTools activity_MoreTools = this.activity;
        AppUtils.clickCount++;
        Intent intent = new Intent(activity_MoreTools, HashTagHome_Activity.class);
        // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so a HashTagHome_Activity already in
        // the task is brought forward instead of a second one being created.
        intent.addFlags(131072);
        activity_MoreTools.startActivity(intent);
        Home_Activity.showInterstitial();
    }
}
