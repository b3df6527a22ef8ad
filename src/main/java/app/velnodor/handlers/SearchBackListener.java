/*
 * Click handler for the search screen that counts the tap in AppUtils.clickCount and then runs the
 * activity's back handling.
 */
package app.velnodor.handlers;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.dp_download.activities.ActivitySearchInstaDP;

public final class SearchBackListener implements View.OnClickListener {
    public final ActivitySearchInstaDP activity;

    public SearchBackListener(ActivitySearchInstaDP ActivitySearchInstaDP) {
        this.activity = ActivitySearchInstaDP;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.clickCount++;
        this.activity.onBackPressed();
    }
}
