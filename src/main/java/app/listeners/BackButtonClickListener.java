/*
 * Handles a click by counting it in AppUtils.clickCount and then running the browser activity's
 * own back handling.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ActivityWebBrowser;

public final class BackButtonClickListener implements View.OnClickListener {
    public final ActivityWebBrowser activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityWebBrowser activityWebBrowser = this.activity;
        // With a null activity this throws NullPointerException before the counter changes.
        Objects.requireNonNull(activityWebBrowser);
        AppUtils.clickCount++;
        activityWebBrowser.onBackPressed();
    }

    public BackButtonClickListener(ActivityWebBrowser activity) {
        this.activity = activity;
    }
}
