/*
 * Back-control listener for the details screen. It adds one to the shared AppUtils.clickCount,
 * then closes HashTagDetails_Activity with finish() instead of going through onBackPressed.
 */
package app.hashtag.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.hashtag.activity.HashTagDetails_Activity;

public final class HashTagDetailsBackListener implements View.OnClickListener {
    public final HashTagDetails_Activity activity;

    public HashTagDetailsBackListener(HashTagDetails_Activity hashTagDetails_Activity) {
        this.activity = hashTagDetails_Activity;
    }

    @Override
    public final void onClick(View view) {
        HashTagDetails_Activity hashTagDetails_Activity = this.activity;
        AppUtils.clickCount++;
        hashTagDetails_Activity.finish();
    }
}
