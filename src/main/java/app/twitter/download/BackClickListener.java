/*
 * Back-button listener for Twitter_activity. It adds one to the shared AppUtils.clickCount, then
 * calls the activity's onBackPressed so the activity's own back handling applies.
 */
package app.twitter.download;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.twitter.activity.Twitter_activity;

public final class BackClickListener implements View.OnClickListener {
    public final Twitter_activity activity;

    public BackClickListener(Twitter_activity twitter_activity) {
        this.activity = twitter_activity;
    }

    @Override
    public final void onClick(View view) {
        Twitter_activity twitter_activity = this.activity;
        AppUtils.clickCount++;
        twitter_activity.onBackPressed();
    }
}
