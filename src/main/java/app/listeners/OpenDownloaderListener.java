/*
 * Click listener on the home screen that counts the click, starts Downloader_Main_Activity and
 * then calls Home_Activity.showInterstitial().
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;
import video.downloader.storydownloader.activity.Home_Activity;

// Listener to open Downloader_Main_Activity in new screen
public final class OpenDownloaderListener implements View.OnClickListener {
   public final Home_Activity activity;

   public OpenDownloaderListener(Home_Activity home_Activity) {
      this.activity = home_Activity;
   }

   public final void onClick(View view) {
      Home_Activity home_Activity = this.activity;
      AppUtils.clickCount++;
      home_Activity.startActivity(new Intent(home_Activity, Downloader_Main_Activity.class));
      // Called after startActivity, so the interstitial is requested once the new screen has been
      // launched.
      Home_Activity.showInterstitial();
   }
}
