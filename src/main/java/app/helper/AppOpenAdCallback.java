/*
 * Handles the full-screen events of the app-open ad held by AppOpenManager. On dismissal it clears
 * the manager's ad reference and the static isLoadingAd flag, then asks for a new ad. On show it
 * sets that same static flag to true, and only the dismissal path sets it back. Dismissal and show
 * failure share one routing step that picks the next screen from the manager's storage permission
 * checks.
 */
package app.helper;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.downloader.storydownloader.AppOpenManager;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;

/**
 * Reacts to dismissal, show failure and show. When showActivity is set, the first two also move on from
 * the current screen and finish it.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    /**
     * Shared manager whose ad, loading flag, current activity and permission checks this callback
     * reads and changes.
     */
    public final AppOpenManager appOpenManager;
    /**
     * When false, the callback never starts or finishes any activity, whatever the event.
     */
    public final boolean showActivity;

    public AppOpenAdCallback(AppOpenManager appOpenManager, boolean showActivity) {
        this.appOpenManager = appOpenManager;
        this.showActivity = showActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            // The shown ad is dropped and the flag cleared before loadAd(), so a new load can
            // start; any exception is printed and the routing below still runs.
            this.appOpenManager.appOpenAd = null;
            AppOpenManager.isLoadingAd = false;
            this.appOpenManager.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing is routed without showActivity or without a current activity to start from.
        if (!this.showActivity || this.appOpenManager.currentActivity == null) {
            return;
        }
        // Home_Activity opens only when both storagePermissions entries are granted; if either is
        // missing the user goes to PermissionAccess_Activity.
        this.appOpenManager.currentActivity.startActivity(this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[0]) && this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[1]) ? new Intent(this.appOpenManager.currentActivity, Home_Activity.class) : new Intent(this.appOpenManager.currentActivity, PermissionAccess_Activity.class));
        // Finishing the current screen removes it from the back stack, so back does not return to
        // it.
        this.appOpenManager.currentActivity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (!this.showActivity || this.appOpenManager.currentActivity == null) {
            return;
        }
        // Same routing as on dismissal, but no new ad is requested here.
        this.appOpenManager.currentActivity.startActivity(this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[0]) && this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[1]) ? new Intent(this.appOpenManager.currentActivity, Home_Activity.class) : new Intent(this.appOpenManager.currentActivity, PermissionAccess_Activity.class));
        this.appOpenManager.currentActivity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A failed show leaves this flag unchanged, because only the dismissal callback resets it.
        AppOpenManager.isLoadingAd = true;
    }
}
