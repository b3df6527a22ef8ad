/*
 * Handles a click on the home screen by counting it, starting ActivityWebBrowser and then calling
 * the static Home_Activity.showInterstitial().
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ActivityWebBrowser;
import video.downloader.storydownloader.activity.Home_Activity;

public final class OpenBrowserClickListener implements View.OnClickListener {
    public final Home_Activity homeActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Home_Activity home_Activity = this.homeActivity;
        // A null home activity throws here, before the counter or navigation changes.
        Objects.requireNonNull(home_Activity);
        AppUtils.clickCount++;
        home_Activity.startActivity(new Intent(home_Activity, ActivityWebBrowser.class));
        Home_Activity.showInterstitial();
    }

    public OpenBrowserClickListener(Home_Activity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
