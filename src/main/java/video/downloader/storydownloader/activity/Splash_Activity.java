package video.downloader.storydownloader.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;

import i.h.b.b.a.z.b.g1;
import i.h.b.b.g.a.fs;
import i.h.b.b.g.a.gs;
import i.h.b.b.g.a.hs;
import i.h.b.b.g.a.is;
import i.h.b.b.g.a.k30;
import i.h.b.b.g.a.mt;
import i.h.b.b.g.a.oc0;
import i.h.b.b.g.a.p30;
import i.h.b.b.g.a.ut;
import i.h.b.b.g.a.wp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.admodels.AdsAPIInterFace;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Launch screen that fetches the ad config when online, runs the ads SDK setup once per process
 * and then loads an app-open ad.
 */
public class Splash_Activity extends AppCompatActivity {

    public final String[] storagePermissions =
            new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
    public static Boolean consentDefault = true;
    public static Boolean consentGranted = true;
    public static boolean initialized = false;
    public static String cachedAdId;
    public AppOpenAd appOpenAd = null;
    public static int launchCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Offline, no config is requested, and ad unit ids come from preferences or their bundled
        // resource defaults.
        if (AppUtils.isNetworkAvailable(Splash_Activity.this)) {
            ApiCallApply();

        }

        // Mobile Ads SDK initialization
        NoOpAdCallback initListener = NoOpAdCallback.INSTANCE;
        is settingManager = is.a();
        // The whole check-and-setup runs under the lock on settingManager.b, so two callers cannot
        // both enter the first-time branch.
        synchronized (settingManager.b) {
            // With d already set, the listener is only queued and setup is not repeated.
            if (settingManager.d) {
                is.a().a_3.add(initListener);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                // d is set before any setup step, so a later call takes the queue-only branch even
                // if a step below throws.
                settingManager.d = true;
                is.a().a_3.add(initListener);
                try {
                    if (k30.b == null) {
                        k30.b = new k30();
                    }
                    k30.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.i0(new hs(settingManager));
                    settingManager.c.A0(new p30());
                    settingManager.c.b();
                    settingManager.c.D1(null, new i.h.b.b.e.b(null));
                    ut.a(this);
                    mt<Boolean> flag = ut.i3;
                    // This branch runs only when the flag is off and b() does not end in "0"; it
                    // posts fs, carrying the listener, to oc0.b instead of running it inline.
                    if (!wp.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        g1.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new gs(settingManager);
                        oc0.b.post(new fs(settingManager, initListener));
                    }
                } catch (RemoteException exception) {
                    // A RemoteException is only logged; d stays true, so later calls only queue
                    // the listener.
                    g1.j("MobileAdsSettingManager initialization failed", exception);
                }
            }
        }


        // onCreate runs on the UI thread, so runOnUiThread executes this runnable immediately
        // rather than queuing it.
        Splash_Activity.this.runOnUiThread(new ShowProgressRunnable(Splash_Activity.this));

        loadOpenAppAd();

    }

    private void loadOpenAppAd() {

        try {
            SplashLoadCallback loadCallback = new SplashLoadCallback(Splash_Activity.this);
            // The unit id is the "Admob_open_Id" preference, falling back to the bundled
            // open_app_ad_id; any exception while loading is only printed.
            AppOpenAd.load(
                    Splash_Activity.this,
                    VideoApplication.prefs.getString("Admob_open_Id", VideoApplication.appContext.getString(R.string.open_app_ad_id)),
                    new AdRequest(new AdRequest.Builder()),
                    1,
                    loadCallback);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }


    private void ApiCallApply() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://ads-config.example/api/");
        builder.converterFactories.add(new GsonConverterFactory(new Gson()));
        builder.callAdapterFactories.add(new RxJava2CallAdapterFactory(null, false));

        AdsAPIInterFace apiInterFace = builder.build().create(AdsAPIInterFace.class);

        // The config response is observed on the Android main thread, so AdConfigCallback runs
        // there.
        apiInterFace.getads(14).d(Schedulers.a).a(AndroidSchedulers.mainThread()).b(new AdConfigCallback(this));
    }

    /**
     * Static form of the same rule: true on API 22 and below, or when the permission is granted.
     */
    public static boolean hasPermission(Splash_Activity activity, String permission) {
        if (Build.VERSION.SDK_INT <= 22 || ContextCompat.checkSelfPermission(activity, permission) == 0) {
            return true;
        }
        return false;
    }
}
