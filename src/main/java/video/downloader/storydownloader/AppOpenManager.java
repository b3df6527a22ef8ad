/*
 * Keeps one app-open ad ready and shows it when the whole app comes back to the foreground. The
 * constructor subscribes to every activity's lifecycle, to track which activity is started or
 * resumed, and to the process lifecycle, whose ON_START runs onStart. onStart either requests an
 * ad through loadAd, when none is held, or shows the held ad on currentActivity. The loaded ad
 * stays in appOpenAd until something replaces or clears it, and loadAd skips its request while one
 * is held.
 */
package video.downloader.storydownloader;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.helper.AppOpenAdCallback;
import video.downloader.storydownloader.application_class.VideoApplication;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so every instance shares it; while true, onStart goes to loadAd instead of showing.
     */
    public static boolean isLoadingAd = false;
    /**
     * While true, onStart returns at once, so a second show cannot start over one already on
     * screen.
     */
    public Boolean isShowingAd = Boolean.FALSE;
    public final VideoApplication application;
    /**
     * Set on every activity start and resume and cleared when any activity is destroyed; it is the
     * activity an ad is shown on and the one hasPermission checks against.
     */
    public Activity currentActivity;
    public final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",};



    public AppOpenManager(VideoApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }



    public void loadAd() {

        try{
            if ((this.appOpenAd != null)) {
                return;
            }
            // The ad unit id comes from the stored preference when present, with the bundled
            // string resource as the default.
            String id = VideoApplication.prefs.getString("Admob_open_Id",VideoApplication.appContext.getString(R.string.open_app_ad_id));
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    AppOpenManager.this.appOpenAd = ad;
                }

                // A failed load leaves appOpenAd null, so the next foreground start requests
                // again.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(this.application, id, request, 1, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * True on API 22 and below, where permissions are granted at install; from API 23 it asks
     * ContextCompat, so currentActivity must not be null then.
     */
    public final boolean hasPermission(String perm) {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(this.currentActivity, perm) == PackageManager.PERMISSION_GRANTED;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        if (isShowingAd) {
            return;
        }
        if (isLoadingAd ||(appOpenAd==null)) {
            loadAd();
            return;
        }
        // attach the content callback to the loaded ad and show it on the current activity
        AppOpenAdCallback callback = new AppOpenAdCallback(this, false);
        appOpenAd.setFullScreenContentCallback(callback);
        appOpenAd.show(this.currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
