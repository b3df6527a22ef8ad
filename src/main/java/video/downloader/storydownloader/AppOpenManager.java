package video.downloader.storydownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import h.i.b.e;
import h.q.i_2;
import h.q.s_2;
import h.q.w;

import i.h.b.b.a.f;
import i.h.b.b.a.m_2;
import i.h.b.b.a.u.a;
import i.h.b.b.a.z.b.g1;
import i.h.b.b.e.b;
import i.h.b.b.g.a.ij;

import java.util.Date;

import app.helper.AppOpenAdCallback;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Observes the ON_START event named on onStart and tracks the current activity through the
 * activity lifecycle callbacks, so it can show an open ad on whichever activity was last started
 * or resumed.
 */
public class AppOpenManager implements i_2, Application.ActivityLifecycleCallbacks {
    public a appOpenAd = null;
    public static boolean isLoadingAd = false;
    public Boolean isShowingAd = Boolean.FALSE;
    public final VideoApplication application;
    public Activity currentActivity;
    public final String[] azkar = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",};



    public AppOpenManager(VideoApplication App) {
        this.application = App;
        this.application.registerActivityLifecycleCallbacks(this);
        w.s.p.a(this);
    }



    public void loadAd() {

        try{
            // Only one ad is held at a time. While one is stored, no new request is made.
            if ((this.appOpenAd != null)) {
                return;
            }
            // The ad unit id comes from the "Admob_open_Id" preference and falls back to the
            // bundled string resource.
            String id = VideoApplication.prefs.getString("Admob_open_Id",VideoApplication.appContext.getString(R.string.open_app_ad_id));
            a.a_2 loadCallback = new a.a_2() {
                @Override
                public void b(Object ad) {
                    AppOpenManager.this.appOpenAd = (a) ad;
                    new Date().getTime();
                }

                @Override
                public void a(m_2 loadAdError) {
                }
            };
            f request = new f(new f.a());
            a.a(this.application, id, request, 1, loadCallback);
        } catch (Exception e) {
            // Any failure while starting the request is logged and swallowed, leaving appOpenAd
            // null.
            e.printStackTrace();
        }
    }




    public final boolean hasPermission(String perm) {
        return Build.VERSION.SDK_INT <= 22 || e.a(this.currentActivity, perm) == 0;
    }

    @s_2(h.q.f.a.ON_START)
    public void onStart() {
        String activityName = "" + currentActivity;
        // Show the ad (if available) when the app moves to foreground.
        if (isShowingAd) {
            return;
        }
        // With no ad ready, this start only requests one, so an ad appears at the earliest on a
        // later start.
        if (isLoadingAd ||(appOpenAd==null)) {
            loadAd();
            return;
        }
        // attach the content callback to the loaded ad and show it on the current activity
        AppOpenAdCallback callback = new AppOpenAdCallback(this, false);
        // The cast assumes the loaded ad object is of type ij.
        ij loadedAd = (ij) appOpenAd;
        loadedAd.b.k = callback;
        Activity activity = this.currentActivity;
        try {
            loadedAd.a.z0(new b(activity), loadedAd.b);
        } catch (RemoteException ex) {
            g1.l("#007 Could not call remote method.", ex);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared whenever any activity is destroyed.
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
