/*
 * Handles a click on the tools screen by counting it, opening DPTabsActivity and then asking
 * Home_Activity for an interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;

public final class DpTabsClickListener implements View.OnClickListener {
    public final Activity_MoreTools moreToolsActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_MoreTools activity_MoreTools = this.moreToolsActivity;
        // A null activity throws here, before the counter or navigation changes.
        Objects.requireNonNull(activity_MoreTools);
        AppUtils.clickCount++;
        Intent intent = new Intent(activity_MoreTools, DPTabsActivity.class);
        intent.addFlags(131072);
        activity_MoreTools.startActivity(intent);
        // showInterstitial is static and runs after the new screen has been started, so no
        // Home_Activity instance is needed here.
        Home_Activity.showInterstitial();
    }

    public DpTabsClickListener(Activity_MoreTools moreToolsActivity) {
        this.moreToolsActivity = moreToolsActivity;
    }
}
