package app.helper;

import android.content.Intent;

import i.h.b.b.a.l_2;

import video.downloader.storydownloader.AppOpenManager;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;

/**
 * Reacts to the callbacks a, b and c. When showActivity is set, the first two also move on from
 * the current screen and finish it.
 */
public class AppOpenAdCallback extends l_2 {
    public final AppOpenManager appOpenManager;
    public final boolean showActivity;

    public AppOpenAdCallback(AppOpenManager appOpenManager, boolean showActivity) {
        this.appOpenManager = appOpenManager;
        this.showActivity = showActivity;
    }

    @Override // i.h.b.b.a.l_2
    public void a() {
        // Drop the held ad and clear the loading flag before asking for another. An exception here
        // is only printed, so the navigation below still runs.
        try {
            this.appOpenManager.appOpenAd = null;
            AppOpenManager.isLoadingAd = false;
            this.appOpenManager.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without showActivity, or with no current activity, nothing is started or finished.
        if (!this.showActivity || this.appOpenManager.currentActivity == null) {
            return;
        }
        // Home only when both storage permissions are granted, otherwise the permission screen.
        // storagePermissions needs at least two entries.
        this.appOpenManager.currentActivity.startActivity(this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[0]) && this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[1]) ? new Intent(this.appOpenManager.currentActivity, Home_Activity.class) : new Intent(this.appOpenManager.currentActivity, PermissionAccess_Activity.class));
        this.appOpenManager.currentActivity.finish();
    }

    @Override // i.h.b.b.a.l_2
    public void b(i.h.b.b.a.a adError) {
        if (!this.showActivity || this.appOpenManager.currentActivity == null) {
            return;
        }
        // Same routing as a(), but no new ad is requested here.
        this.appOpenManager.currentActivity.startActivity(this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[0]) && this.appOpenManager.hasPermission(this.appOpenManager.storagePermissions[1]) ? new Intent(this.appOpenManager.currentActivity, Home_Activity.class) : new Intent(this.appOpenManager.currentActivity, PermissionAccess_Activity.class));
        this.appOpenManager.currentActivity.finish();
    }

    @Override // i.h.b.b.a.l_2
    public void c() {
        AppOpenManager.isLoadingAd = true;
    }
}
