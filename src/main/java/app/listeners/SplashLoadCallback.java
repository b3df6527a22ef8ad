/*
 * Load callback for the splash screen's app-open ad. A loaded ad is stored on the activity, shown
 * right away and given a SplashAdListener that routes onward when it closes. A failed load clears
 * the ad and the showing flag, then routes at once to the home or permission screen depending on
 * the two storage permissions and finishes the splash.
 */
package app.listeners;

import android.content.Intent;
import android.os.RemoteException;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;
import video.downloader.storydownloader.activity.Splash_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;

public class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Splash_Activity activity;
    public SplashLoadCallback(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nulling the reference means the splash holds no ad after a failed load.
        activity.appOpenAd = null;
        Boolean bool = Boolean.FALSE;
        VideoApplication.appOpenManager.isShowingAd = bool;
        // The same permission check as in SplashAdListener decides between the home and permission
        // screens.
        if (Splash_Activity.hasPermission(activity, activity.storagePermissions[0])
                && Splash_Activity.hasPermission(activity, activity.storagePermissions[1])) {
            activity.startActivity(new Intent(activity, Home_Activity.class));
        } else {
            activity.startActivity(new Intent(activity, PermissionAccess_Activity.class));
        }
        // Finishing keeps the splash out of the back stack.
        activity.finish();
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAd loadedAd = appOpenAd;
        activity.appOpenAd = loadedAd;
        // Show the loaded app-open ad over the splash screen
        loadedAd.show(activity);
        // The open-app manager is marked as showing, so it knows a full-screen ad is already on
        // screen.
        VideoApplication.appOpenManager.isShowingAd = Boolean.TRUE;
        SplashAdListener listener = new SplashAdListener(this);
        // This callback passes itself to SplashAdListener, which uses it to reach the same splash
        // activity.
        loadedAd.setFullScreenContentCallback(listener);
    }
}
