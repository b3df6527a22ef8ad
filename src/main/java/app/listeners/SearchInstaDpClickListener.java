/*
 * Handles a click on the tools screen by counting it, opening ActivitySearchInstaDP and then
 * calling Home_Activity.showInterstitial(). The order is the same as in DpTabsClickListener, but
 * no intent flags are added.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.dp_download.activities.ActivitySearchInstaDP;

public final class SearchInstaDpClickListener implements View.OnClickListener {
    public final Activity_MoreTools moreToolsActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_MoreTools activity_MoreTools = this.moreToolsActivity;
        // A null activity throws here, before the counter changes or anything starts.
        Objects.requireNonNull(activity_MoreTools);
        AppUtils.clickCount++;
        activity_MoreTools.startActivity(new Intent(activity_MoreTools, ActivitySearchInstaDP.class));
        Home_Activity.showInterstitial();
    }

    public SearchInstaDpClickListener(Activity_MoreTools moreToolsActivity) {
        this.moreToolsActivity = moreToolsActivity;
    }
}
