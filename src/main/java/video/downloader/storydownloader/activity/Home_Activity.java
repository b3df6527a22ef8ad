/*
 * Runs the app's home menu along with its ads and update prompts. onCreate wires each menu button
 * to its listener and stores itself in the static currentActivity. When the network is up, it also
 * loads an interstitial into the static interstitialAd and requests a native ad. showInterstitial
 * is static, so other code can show that shared ad over whatever currentActivity holds; AppUtils
 * flags and a click count decide when. The update path creates an AppUpdateManager and registers
 * its install listener between onStart and onStop. Request code 123 ties startUpdateFlow to
 * onActivityResult.
 */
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

import java.util.Objects;

import app.helper.AppUtils;
import app.listeners.BannerAdListener;
import app.listeners.HomeAdCallback;
import app.listeners.HomeCreationClickListener;
import app.listeners.HomeFlagResetRunnable;
import app.listeners.InAppUpdateClickListener;
import app.listeners.InAppUpdateFirstListener;
import app.listeners.InAppUpdateSecondListener;
import app.listeners.InterstitialAdCallback;
import app.listeners.NativeAdLoadedListener2;
import app.listeners.OpenBrowserClickListener;
import app.listeners.OpenDownloaderListener;
import app.listeners.OpenMoreToolsListener;
import app.listeners.OpenPrivacyListener;
import app.listeners.RateAppClickListener;
import app.listeners.SettingsOpenListener;
import app.listeners.ShareAppListener2;
import app.listeners.UpdateDialogClickListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Home screen. It wires the menu buttons and loads an interstitial and a native ad when a network
 * is available. Depending on the config flags left by Splash_Activity, it then either starts an
 * in-app update check or shows a blocking update dialog.
 */
public class Home_Activity extends AppCompatActivity {
    /**
     * Shared across instances: loadInterstitialAd fills it on success and clears it on failure,
     * and showInterstitial reads it. Null means no ad is ready, and every show path checks for
     * that before calling show.
     */
    public static InterstitialAd interstitialAd;
    /**
     * This is the activity the interstitial is shown over. onCreate and onResume both reassign it,
     * so it tracks the home screen that is currently in front; onDestroy lets go of it.
     */
    public static Activity currentActivity;
    /**
     * Both are set in onCreate from the private "wp" preferences file, and both stay null until a
     * home screen has been created.
     */
    public static SharedPreferences wpPreferences;
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Null unless onCreate took the live-app update branch. unregisterInstallListener and onStart
     * check for null before using it.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;
    public NativeAd nativeAd;
    /**
     * Set by the first back press; while it stays true, the next back press exits.
     */
    public boolean backPressedOnce = false;

    /**
     * Shows the shared interstitial when allowed. With AppUtils.adsEnabled false, nothing is shown
     * and the call only sets it back to true, so a later call can show. With interstitialEnabled
     * true, the ad shows at once and that flag is cleared. Otherwise the ad shows only once
     * clickCount reaches the stored "adsInt" threshold, which defaults to 1. For example, with
     * adsInt 3, a count of 2 returns without showing, while a count of 3 shows the ad and resets
     * the count.
     */
    public static void showInterstitial() {
        if (AppUtils.adsEnabled) {
            if (!AppUtils.interstitialEnabled) {
                if (AppUtils.clickCount >= VideoApplication.prefs.getInt("adsInt", 1)) {
                    try {
                        if (Home_Activity.interstitialAd != null) {
                            Home_Activity.interstitialAd.show(currentActivity);
                            // The count resets only when an ad was shown. A count at or above the
                            // threshold therefore stays there while no ad is loaded, and the next
                            // loaded ad shows on the first call.
                            AppUtils.clickCount = 0;
                        }
                        VideoApplication.appOpenManager.isShowingAd = Boolean.TRUE;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }

            try {
                if (Home_Activity.interstitialAd != null) {
                    Home_Activity.interstitialAd.show(currentActivity);
                    AppUtils.interstitialEnabled = false;
                    VideoApplication.appOpenManager.isShowingAd = Boolean.TRUE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.adsEnabled = true;
        }
    }

    /**
     * Requests one interstitial. The unit id comes from the "Admob_interstitial_Id" preference and
     * falls back to the interads string resource. The result arrives asynchronously, so
     * interstitialAd keeps its old value until one of the callbacks runs.
     */
    public void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, VideoApplication.prefs.getString("Admob_interstitial_Id", VideoApplication.appContext.getString(R.string.interads)), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                Home_Activity.interstitialAd = loadedAd;
                InterstitialAdCallback callback = new InterstitialAdCallback(Home_Activity.this);
                // Attaches the full screen content callback to the loaded ad
                loadedAd.setFullScreenContentCallback(callback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load leaves no ad to show and clears isShowingAd, so later show calls
                // find null and skip.
                Home_Activity.interstitialAd = null;
                VideoApplication.appOpenManager.isShowingAd = Boolean.FALSE;
            }
        });
    }

    /**
     * An indefinite length, so the bar stays until it is acted on or dismissed.
     */
    public final void showInstallSnackbar() {
        // Snackbar.make looks up a parent starting from mainll, so the home layout must already be
        // set, as onCreate does first.
        Snackbar main = Snackbar.make(findViewById(R.id.mainll), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        InAppUpdateClickListener installListener = new InAppUpdateClickListener(this);
        main.setAction("Install", installListener);
        int color = getResources().getColor(R.color.white);
        main.setActionTextColor(color);
        main.show();
    }

    /**
     * Does nothing when the update manager was never created, i.e. when the update branch in
     * onCreate was skipped. It locks on the manager just as the registration does.
     */
    public final void unregisterInstallListener() {
        if (appUpdateManager != null) {
            synchronized (appUpdateManager) {
                appUpdateManager.unregisterListener(this.installStateListener);
            }
        }
    }

    /**
     * Launches the Play update UI for the given type, using request code 123, which is what
     * onActivityResult matches on. A null appUpdateManager fails requireNonNull with a
     * NullPointerException, and the catch for SendIntentException does not cover it. Call this
     * only after onCreate has created the manager.
     */
    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo, int updateType) {
        try {
            Objects.requireNonNull(this.appUpdateManager);
            this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, 123);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the flow started by startUpdateFlow are handled; other request codes
        // pass through untouched.
        if (requestCode == 123) {
            switch (resultCode) {
                case RESULT_OK:
                    Toast.makeText(getApplicationContext(), "Update running in the background please wait!", Toast.LENGTH_LONG).show();
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(getApplicationContext(), "Update canceled!", Toast.LENGTH_LONG).show();
                    break;
                // Any code other than OK or CANCELED counts as a failure. The update info is
                // fetched again with the same listener type that onCreate chose, so the prompt can
                // be offered again. This relies on appUpdateManager being set, which holds because
                // code 123 only comes from startUpdateFlow.
                default:
                    Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                    if (Splash_Activity.updatedType == 0) {
                        InAppUpdateFirstListener infoListener = new InAppUpdateFirstListener(this);
                        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(infoListener);
                    } else {
                        InAppUpdateSecondListener infoListener = new InAppUpdateSecondListener(this);
                        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(infoListener);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_home);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.onesignal));
        // Set before any ad loads, so showInterstitial has an activity to show over.
        currentActivity = this;
        wpPreferences = getSharedPreferences("wp", Context.MODE_PRIVATE);
        prefsEditor = wpPreferences.edit();

        findViewById(R.id.VideoDownloader).setOnClickListener(new OpenDownloaderListener(this));

        findViewById(R.id.btn_web).setOnClickListener(new OpenBrowserClickListener(this));

        findViewById(R.id.moreTools).setOnClickListener(new OpenMoreToolsListener(this));

        findViewById(R.id.btn_setting).setOnClickListener(new SettingsOpenListener(this));

        findViewById(R.id.btn_rateapp).setOnClickListener(new RateAppClickListener(this));

        findViewById(R.id.btn_privacypolicy).setOnClickListener(new OpenPrivacyListener(this));

        findViewById(R.id.btn_creation).setOnClickListener(new HomeCreationClickListener(this));

        findViewById(R.id.btn_shareapp).setOnClickListener(new ShareAppListener2(this));

        // Without a network, no interstitial or native ad is requested and relativeLayout2 is
        // hidden instead.
        if (VideoApplication.isNetworkAvailable(this)) {
            loadInterstitialAd();
            FrameLayout adFrame = (FrameLayout) findViewById(R.id.adfrmlay);
            TextView adsSpace = (TextView) findViewById(R.id.ads_space_creation);

            // Failures while building or starting the native ad request are only logged, so the
            // home screen still opens.
            try {
                // Builds the native ad loader and requests an ad
                String nativeAdId = VideoApplication.getNativeAdId();
                NativeAdLoadedListener2 loadedListener = new NativeAdLoadedListener2(this, adFrame, adsSpace);
                BannerAdListener adListener = new BannerAdListener(this, adsSpace);
                AdLoader adLoader = new AdLoader.Builder(this, nativeAdId).forNativeAd(loadedListener).withAdListener(adListener).build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            findViewById(R.id.relativeLayout2).setVisibility(View.GONE);
        }

        // Three cases. A live app with updatedStatus runs the update check. A live app without it
        // does nothing. An app no longer live shows the update dialog when newPackage is non-null.
        if (Splash_Activity.appLiveStatus) {
            if (Splash_Activity.updatedStatus) {
                Context applicationContext = getApplicationContext();
                AppUpdateManager manager = AppUpdateManagerFactory.create(applicationContext);
                this.appUpdateManager = manager;
                HomeAdCallback stateListener = new HomeAdCallback(this);
                this.installStateListener = stateListener;
                // Registration locks on the manager, matching unregisterInstallListener. onStart
                // registers it again after each stop.
                synchronized (manager) {
                    manager.registerListener(stateListener);
                }
                // updatedType 0 selects the flexible update listener, any other value
                // the immediate update listener.
                if (Splash_Activity.updatedType == 0) {
                    InAppUpdateFirstListener infoListener = new InAppUpdateFirstListener(this);
                    this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(infoListener);
                } else {
                    InAppUpdateSecondListener infoListener = new InAppUpdateSecondListener(this);
                    this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(infoListener);
                }
            }
        } else {
            String newAppPackage = Splash_Activity.newPackage;
            // A null newPackage shows nothing, and the home screen stays usable.
            if (newAppPackage != null) {
                Dialog dialog = new Dialog(this, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update);
                // Copies the dialog window's current attributes and overrides size and gravity,
                // making the dialog full width, as tall as its content and centered. setAttributes
                // below applies them.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog.findViewById(R.id.btnUpdate).setOnClickListener(new UpdateDialogClickListener(this, newAppPackage));

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setAttributes(layoutParams);
                // The dialog is not cancelable, so back or an outside tap cannot dismiss it; the
                // btnUpdate listener is its only action.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On a second press while the flag is set, this marks isShowingAd and then finishes this
        // activity and those below it in the task that share its affinity.
        if (this.backPressedOnce) {
            VideoApplication.appOpenManager.isShowingAd = Boolean.TRUE;
            finishAffinity();
            return;
        }
        // The first press arms the flag, shows the hint and posts HomeFlagResetRunnable on the
        // main looper to run after 2000 ms.
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new HomeFlagResetRunnable(this), 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native ad's resources if one is held.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Clears the static reference only while it still points here, so a newer home screen that
        // already took it over keeps it.
        if (currentActivity == this) {
            currentActivity = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes the static reference back on each return, for example after another home screen
        // instance held it.
        currentActivity = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Undoes onStop's unregistering, so an update that finishes downloading after a return
        // still offers to install; registering the same listener twice keeps it once.
        if (appUpdateManager != null) {
            synchronized (appUpdateManager) {
                appUpdateManager.registerListener(this.installStateListener);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop; onStart registers the listener again.
        unregisterInstallListener();
    }
}
