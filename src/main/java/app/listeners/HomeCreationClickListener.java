/*
 * From the home screen, counts the tap, opens Creation_Activity and then calls Home_Activity's
 * static showInterstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Creation_Activity;
import video.downloader.storydownloader.activity.Home_Activity;

public final class HomeCreationClickListener implements View.OnClickListener {
    public final Home_Activity home;

    public HomeCreationClickListener(Home_Activity home_Activity) {
        this.home = home_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Home_Activity home_Activity = this.home;
        AppUtils.clickCount++;
        home_Activity.startActivity(new Intent(home_Activity, Creation_Activity.class));
        // showInterstitial is static, so it is called on the class, after startActivity has been
        // requested.
        Home_Activity.showInterstitial();
    }
}
