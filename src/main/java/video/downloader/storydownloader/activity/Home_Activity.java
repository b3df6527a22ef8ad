package video.downloader.storydownloader.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import h.b.c.AppCompatActivity;
import h.b.c.q_2;
import h.b.h.r2;
import h.f.d;

import i.h.b.b.a.a0.a;
import i.h.b.b.a.m_2;
import i.h.b.b.a.z.b.g1;
import i.h.b.b.g.a.bs;
import i.h.b.b.g.a.cs;
import i.h.b.b.g.a.k60;
import i.h.b.b.g.a.lo;
import i.h.b.b.g.a.lq;
import i.h.b.b.g.a.op;
import i.h.b.b.g.a.os;
import i.h.b.b.g.a.p30;
import i.h.b.b.g.a.pq;
import i.h.b.b.g.a.ps;
import i.h.b.b.g.a.to;
import i.h.b.b.g.a.tp;
import i.h.b.b.g.a.vp;
import i.h.b.b.g.a.x00;
import i.h.b.b.g.a.xp;
import i.h.b.b.j.h0;
import i.h.b.b.j.i_2;
import i.h.b.b.j.k_2;
import i.h.b.c.v.w;
import i.h.b.d.a.a.e;
import i.h.b.d.a.a.f;
import i.h.b.d.a.a.h_2;
import i.h.b.d.a.a.u;
import i.h.b.d.a.a.v;
import i.h.b.d.a.b.b;
import i.h.d.l_2;
import i.j.r6;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.helper.AppUtils;
import app.listeners.BackPressResetRunnable;
import app.listeners.CreationClickListener;
import app.listeners.FirstLaunchUpdateInfoListener;
import app.listeners.InstallStateListener;
import app.listeners.InstallUpdateClickListener;
import app.listeners.InterstitialContentCallback;
import app.listeners.MoreToolsClickListener;
import app.listeners.NativeAdListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.SettingClickListener;
import app.listeners.ShareAppClickListener;
import app.listeners.UpdateDialogClickListener;
import app.listeners.UpdateInfoListener;
import app.listeners.VideoDownloaderClickListener;
import app.listeners.WebClickListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Home screen. It wires the menu buttons and loads an interstitial and a native ad when a network
 * is available. Depending on the consent flags left by Splash_Activity, it then either starts an
 * in-app update check or shows a blocking update dialog.
 */
public class Home_Activity extends AppCompatActivity {
    public static a interstitialAd;
    /**
     * This is the activity the interstitial is shown over. onCreate and onResume both reassign it,
     * so it tracks the home screen that is currently in front.
     */
    public static Activity currentActivity;
    public static SharedPreferences wpPreferences;
    public static SharedPreferences.Editor prefsEditor;
    public f appUpdateManager;
    public b installStateListener;
    public i.h.b.b.a.c0.b nativeAd;
    /**
     * A second back press while this is true exits the app.
     */
    public boolean backPressedOnce = false;

    /**
     * Nothing here increments clickCount; this only compares it. With adsEnabled false the call
     * shows nothing and just re-enables ads, so only the next call can show. With
     * interstitialEnabled the ad shows on the first call that has one loaded, and the flag is then
     * cleared.
     */
    public static void showInterstitial() {
        if (AppUtils.adsEnabled) {
            if (!AppUtils.interstitialEnabled) {
                // Counted path, e.g. with "adsInt" = 3 the ad shows on the first call where
                // clickCount is 3 or more, and the count drops back to 0. A missing key counts as
                // 1.
                if (AppUtils.clickCount >= VideoApplication.prefs.getInt("adsInt", 1)) {
                    try {
                        if (Home_Activity.interstitialAd != null) {
                            Home_Activity.interstitialAd.b(currentActivity);
                            AppUtils.clickCount = 0;
                        }
                        // Set even when no ad was loaded, unlike the interstitialEnabled path
                        // below.
                        VideoApplication.appOpenManager.adRetry = Boolean.TRUE;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning keeps the counted path from falling into the unconditional show below.
                return;
            }

            try {
                if (Home_Activity.interstitialAd != null) {
                    Home_Activity.interstitialAd.b(currentActivity);
                    AppUtils.interstitialEnabled = false;
                    VideoApplication.appOpenManager.adRetry = Boolean.TRUE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.adsEnabled = true;
        }
    }

    /**
     * The ad unit id comes from preferences, with the resource string as the default. On failure
     * the static ad is cleared, so showInterstitial shows nothing until a later load succeeds.
     */
    public void loadInterstitialAd() {
        i.h.b.b.a.f.a requestBuilder = new i.h.b.b.a.f.a();
        i.h.b.b.a.f request = new i.h.b.b.a.f(requestBuilder);
        a.a(this, VideoApplication.prefs.getString("Admob_interstitial_Id", VideoApplication.appContext.getString(R.string.interads)), request, new i.h.b.b.a.a0.b() {
            @Override
            public void b(Object loadedAd) {
                // Each successful load replaces the shared static ad, and the previous one is
                // dropped.
                a ad = Home_Activity.interstitialAd = (a) loadedAd;
                InterstitialContentCallback callback = new InterstitialContentCallback(this);
                x00 adImpl = (x00) ad;
                // Attaches the full screen content callback to the loaded ad
                try {
                    pq remoteAd = adImpl.c;
                    // If c is null, no content callback is attached, but the ad stays stored.
                    if (remoteAd != null) {
                        remoteAd.t1(new xp(callback));
                    }
                } catch (RemoteException e) {
                    // Only logged, so a callback failure does not undo the stored ad.
                    g1.l("#007 Could not call remote method.", e);
                }
            }

            @Override
            public void a(m_2 error) {
                Home_Activity.interstitialAd = null;
                VideoApplication.appOpenManager.adRetry = Boolean.FALSE;
            }
        });
    }

    /**
     * -2 is Snackbar's indefinite length, so the bar stays until it is acted on or dismissed.
     */
    public final void showInstallSnackbar() {
        Snackbar main = Snackbar.h(findViewById(R.id.mainll), "New app is ready!", -2);
        InstallUpdateClickListener installListener = new InstallUpdateClickListener(this);
        TextView actionView = ((SnackbarContentLayout) main.c.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("Install")) {
            main.s = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Install");
            actionView.setOnClickListener(new w(main, installListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            main.s = false;
        }
        int color = getResources().getColor(R.color.white);
        ((SnackbarContentLayout) main.c.getChildAt(0)).getActionView().setTextColor(color);
        main.i();
    }

    /**
     * Does nothing when the update manager was never created, i.e. when the consent branch in
     * onCreate was skipped. It locks on the manager just as the registration does.
     */
    public final void unregisterInstallListener() {
        f appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            b listener = this.installStateListener;
            synchronized (appUpdateManager) {
                appUpdateManager.b.b(listener);
            }
        }
    }

    /**
     * requireNonNull throws an uncaught NullPointerException if no update manager exists. Only
     * SendIntentException is caught.
     */
    public final void startUpdateFlow(i.h.b.d.a.a.a appUpdateInfo, int updateType) {
        try {
            Objects.requireNonNull(this.appUpdateManager);
            u updateOptions = u.a(updateType);
            e starter = new e(this);
            // Setting i marks this info object as used. A second call with the same object
            // launches nothing.
            if (appUpdateInfo.a(updateOptions) != null && !appUpdateInfo.i) {
                appUpdateInfo.i = true;
                IntentSender intentSender = appUpdateInfo.a(updateOptions).getIntentSender();
                // Request code 123 must match the check in onActivityResult.
                starter.a.startIntentSenderForResult(intentSender, 123, null, 0, 0, 0, null);
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            switch (resultCode) {
                case RESULT_OK:
                    Toast.makeText(getApplicationContext(), "Update running in the background please wait!", Toast.LENGTH_LONG).show();
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(getApplicationContext(), "Update canceled!", Toast.LENGTH_LONG).show();
                    break;
                // Any result other than OK or CANCELED counts as a failure and re-queries update
                // info. The listener is chosen the same way as in onCreate.
                default:
                    Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                    if (Splash_Activity.launchCount == 0) {
                        i_2<i.h.b.d.a.a.a> infoTask = appUpdateManager.a();
                        FirstLaunchUpdateInfoListener infoListener = new FirstLaunchUpdateInfoListener(this);
                        h0 taskImpl = (h0) infoTask;
                        Objects.requireNonNull(taskImpl);
                        taskImpl.c(k_2.a, infoListener);
                    } else {
                        i_2<i.h.b.d.a.a.a> infoTask = appUpdateManager.a();
                        UpdateInfoListener infoListener = new UpdateInfoListener(this);
                        h0 taskImpl = (h0) infoTask;
                        Objects.requireNonNull(taskImpl);
                        taskImpl.c(k_2.a, infoListener);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        d<WeakReference<q_2>> activityDelegates = q_2.k;
        // The calls from here on run before any view listener is attached.
        r2.a = true;
        FirebaseAnalytics.getInstance(this);
        l_2 firebaseApp = l_2.c();
        firebaseApp.b();
        // If the component lookup returns null, this throws with that message and the activity
        // fails to start.
        Objects.requireNonNull(firebaseApp.d_2.a(i.h.d.r.i_2.class), "FirebaseCrashlytics component is not present.");
        r6.B(this);
        r6.S(getResources().getString(R.string.onesignal));
        // Set before any ad load, so showInterstitial always has an activity to show over.
        currentActivity = this;
        wpPreferences = getSharedPreferences("wp", Context.MODE_PRIVATE);
        prefsEditor = wpPreferences.edit();

        findViewById(R.id.VideoDownloader).setOnClickListener(new VideoDownloaderClickListener(this));

        findViewById(R.id.btn_web).setOnClickListener(new WebClickListener(this));

        findViewById(R.id.moreTools).setOnClickListener(new MoreToolsClickListener(this));

        findViewById(R.id.btn_setting).setOnClickListener(new SettingClickListener(this));

        findViewById(R.id.btn_rateapp).setOnClickListener(new RateAppClickListener(this));

        findViewById(R.id.btn_privacypolicy).setOnClickListener(new PrivacyPolicyClickListener(this));

        findViewById(R.id.btn_creation).setOnClickListener(new CreationClickListener(this));

        findViewById(R.id.btn_shareapp).setOnClickListener(new ShareAppClickListener(this));

        // When offline, relativeLayout2 is hidden and neither ad is requested. The static
        // interstitial keeps whatever an earlier load left in it.
        if (VideoApplication.isNetworkAvailable(this)) {
            loadInterstitialAd();
            FrameLayout ad_frm_lay = (FrameLayout) findViewById(R.id.adfrmlay);
            TextView ads_space = (TextView) findViewById(R.id.ads_space_creation);

            // Any exception during native ad setup is only printed. The ad frame is left as
            // inflated.
            try {
                // Builds the native ad loader and requests an ad
                String admobDefaultNative = VideoApplication.getNativeAdId();
                i.h.b.b.d.l_2.j(this, "context cannot be null");
                tp clientFactory = vp.f.b;
                p30 adapterCreator = new p30();
                Objects.requireNonNull(clientFactory);
                lq loaderBuilder = (lq) new op(clientFactory, this, admobDefaultNative, adapterCreator).d(this, false);
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, ad_frm_lay, ads_space);
                // Each listener registration failure is logged, and loading goes on without that
                // listener.
                try {
                    loaderBuilder.n0(new k60(loadedListener));
                } catch (RemoteException e) {
                    g1.j("Failed to add google native ad listener", e);
                }
                NativeAdListener adListener = new NativeAdListener(this, ads_space);
                try {
                    loaderBuilder.u2(new lo(adListener));
                } catch (RemoteException e) {
                    g1.j("Failed to set AdListener.", e);
                }
                i.h.b.b.a.e adLoader;
                try {
                    adLoader = new i.h.b.b.a.e(this, loaderBuilder.b(), to.a);
                } catch (RemoteException e) {
                    g1.g("Failed to build AdLoader.", e);
                    ps fallbackLoader = new ps();
                    adLoader = new i.h.b.b.a.e(this, new os(fallbackLoader), to.a);
                }
                bs adRequestBuilder = new bs();
                adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                cs adRequest = new cs(adRequestBuilder);
                // A load failure is only logged; no retry is made.
                try {
                    adLoader.b.q1(to.a.a(adLoader.a, adRequest));
                } catch (RemoteException e) {
                    g1.g("Failed to load ad.", e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            findViewById(R.id.relativeLayout2).setVisibility(View.GONE);
        }

        // Three cases. Granted with default consent runs the update check. Granted without default
        // does nothing. Not granted shows the update dialog when cachedAdId is non-null.
        if (Splash_Activity.consentGranted) {
            if (Splash_Activity.consentDefault) {
                Context applicationContext = getApplicationContext();
                v updateComponent;
                // Created once under the class lock, and every later call reuses the same
                // instance.
                synchronized (i.h.b.c.a.class) {
                    if (i.h.b.c.a.a_3 == null) {
                        Context appContext = applicationContext.getApplicationContext();
                        // Falls back to the given context when getApplicationContext returns null.
                        h_2 contextModule = new h_2(appContext != null ? appContext : applicationContext);
                        i.h.b.c.a.a_3 = new v(contextModule);
                    }
                    updateComponent = i.h.b.c.a.a_3;
                }
                f manager = (f) updateComponent.f.zza();
                this.appUpdateManager = manager;
                InstallStateListener stateListener = new InstallStateListener(this);
                this.installStateListener = stateListener;
                // Registration locks on the manager, matching unregisterInstallListener. This is
                // the only place it is registered.
                synchronized (manager) {
                    manager.b.a(stateListener);
                }
                // A launchCount of 0 selects the first-launch listener; any other count selects
                // the regular one.
                if (Splash_Activity.launchCount == 0) {
                    i_2<i.h.b.d.a.a.a> infoTask = this.appUpdateManager.a();
                    FirstLaunchUpdateInfoListener infoListener = new FirstLaunchUpdateInfoListener(this);
                    h0 taskImpl = (h0) infoTask;
                    Objects.requireNonNull(taskImpl);
                    taskImpl.c(k_2.a, infoListener);
                } else {
                    i_2<i.h.b.d.a.a.a> infoTask = this.appUpdateManager.a();
                    UpdateInfoListener infoListener = new UpdateInfoListener(this);
                    h0 taskImpl = (h0) infoTask;
                    Objects.requireNonNull(taskImpl);
                    taskImpl.c(k_2.a, infoListener);
                }
            }
        } else {
            String newAppPackage = Splash_Activity.cachedAdId;
            if (newAppPackage != null) {
                Dialog dialog = new Dialog(this, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copying the current attributes means only width, height and gravity change.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog.findViewById(R.id.btnUpdate).setOnClickListener(new UpdateDialogClickListener(this, newAppPackage));

                // The transparent window background lets the layout's own background show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setAttributes(layoutParams);
                // Not cancelable, so neither back nor an outside tap closes it. Only the Update
                // button's listener acts.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses; the Handler posted by the first press runs 2000 ms later.
        // finishAffinity closes this task's activities, not just this one.
        if (this.backPressedOnce) {
            VideoApplication.appOpenManager.adRetry = Boolean.TRUE;
            finishAffinity();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new BackPressResetRunnable(this), 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAd is only released if something stored one.
        i.h.b.b.a.c0.b ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-points the shared reference so interstitials shown after returning use this instance.
        currentActivity = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, and onCreate is the only place that registers the listener.
        unregisterInstallListener();
    }
}
