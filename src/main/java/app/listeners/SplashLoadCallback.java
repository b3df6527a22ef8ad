package app.listeners;

import android.content.Intent;
import android.os.RemoteException;

import i.h.b.b.g.a.ij;

import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;
import video.downloader.storydownloader.activity.Splash_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Handles the splash ad load result. Failure routes on at once. Success shows the ad and defers
 * routing to SplashAdListener.
 */
public class SplashLoadCallback extends i.h.b.b.a.u.a.a_2 {
    public final Splash_Activity activity;
    public SplashLoadCallback(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.h.b.b.a.m_2 mVar) {
        // The failure path mirrors SplashAdListener: clear the ad, reset the flag, pick Home or
        // the permission screen by both permissions, then finish.
        activity.appOpenAd = null;
        Boolean bool = Boolean.FALSE;
        VideoApplication.appOpenManager.isAdShowing = bool;
        if (Splash_Activity.hasPermission(activity, activity.storagePermissions[0])
                && Splash_Activity.hasPermission(activity, activity.storagePermissions[1])) {
            activity.startActivity(new Intent(activity, Home_Activity.class));
        } else {
            activity.startActivity(new Intent(activity, PermissionAccess_Activity.class));
        }
        activity.finish();
    }

    @Override
    public void b(Object appOpenAd) {
        // The reference is stored on the activity before use so the rest of the splash flow can
        // see it.
        i.h.b.b.a.u.a loadedAd = (i.h.b.b.a.u.a) appOpenAd;
        activity.appOpenAd = loadedAd;
        ij adImpl = (ij) loadedAd;
        // Show the loaded app-open ad over the splash screen
        try {
            adImpl.a.z0(new i.h.b.b.e.b(activity), adImpl.b);
        } catch (RemoteException e) {
            i.h.b.b.a.z.b.g1.l("#007 Could not call remote method.", e);
        }
        // Runs after the try, so a logged RemoteException does not stop the flag from being set or
        // the listener from being attached.
        VideoApplication.appOpenManager.isAdShowing = Boolean.TRUE;
        SplashAdListener listener = new SplashAdListener(this);
        // SplashAdListener holds this callback to reach the splash activity when it later routes.
        adImpl.b.k = listener;
    }
}
