/*
 * Full-screen callback for the splash app-open ad. When the ad is dismissed or fails to show, it
 * clears the open-app manager's showing flag, opens the home screen if both storage permissions
 * are granted and the permission screen otherwise, and finishes the splash. The activity is
 * reached through the SplashLoadCallback that created this listener.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;
import video.downloader.storydownloader.activity.Splash_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;

public class SplashAdListener extends FullScreenContentCallback {
    public final SplashLoadCallback callback;

    public SplashAdListener(SplashLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Boolean bool = Boolean.FALSE;
        // Clearing the flag lets the open-app manager show ads again once the splash ad is gone.
        VideoApplication.appOpenManager.isShowingAd = bool;
        // Both entries of storagePermissions must be granted; if either is missing, the permission
        // screen opens.
        if (Splash_Activity.hasPermission(callback.activity, callback.activity.storagePermissions[0])
                && Splash_Activity.hasPermission(callback.activity, callback.activity.storagePermissions[1])) {
            callback.activity.startActivity(new Intent(callback.activity, Home_Activity.class));
        } else callback.activity.startActivity(new Intent(callback.activity, PermissionAccess_Activity.class));
        // Finishing the splash keeps it out of the back stack.
        callback.activity.finish();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the failure path drops the ad reference; after a dismissal the ad is left in place.
        callback.activity.appOpenAd = null;
        Boolean bool = Boolean.FALSE;
        VideoApplication.appOpenManager.isShowingAd = bool;
        if (Splash_Activity.hasPermission(callback.activity, callback.activity.storagePermissions[0])
                && Splash_Activity.hasPermission(callback.activity, callback.activity.storagePermissions[1])) {
            callback.activity.startActivity(new Intent(callback.activity, Home_Activity.class));
        } else callback.activity.startActivity(new Intent(callback.activity, PermissionAccess_Activity.class));
        // Both callbacks end with the same routing, so the user moves on whether the ad was closed
        // or never shown.
        callback.activity.finish();
    }
}
