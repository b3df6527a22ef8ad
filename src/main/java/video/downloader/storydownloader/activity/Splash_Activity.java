/*
 * Runs the app's startup screen. When the network is up, it fetches ad settings with Retrofit on
 * an io thread and hands the result to AdConfigCallback on the main thread. It also initialises
 * the Mobile Ads SDK, runs ShowProgressRunnable and starts loading an app-open ad whose result
 * goes to SplashLoadCallback. The static fields are process-wide state that other code can read
 * without an instance.
 */
package video.downloader.storydownloader.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.helper.AppUtils;
import app.listeners.AdConfigCallback;
import app.listeners.NoOpAdCallback;
import app.listeners.ShowProgressRunnable;
import app.listeners.SplashLoadCallback;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.admodels.AdsAPIInterFace;
import video.downloader.storydownloader.application_class.VideoApplication;

public class Splash_Activity extends AppCompatActivity {

    public final String[] storagePermissions =
            new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
    /**
     * Static defaults hold until some other code assigns them: both status flags start true,
     * initialized false, newPackage null and updatedType 0.
     */
    public static Boolean updatedStatus = true;
    public static Boolean appLiveStatus = true;
    public static boolean initialized = false;
    public static String newPackage;
    public AppOpenAd appOpenAd = null;
    public static int updatedType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the config request depends on connectivity; SDK initialisation and the ad load
        // below run either way.
        if (AppUtils.isNetworkAvailable(Splash_Activity.this)) {
            requestAdConfig();

        }

        // Mobile Ads SDK initialization
        MobileAds.initialize(this, NoOpAdCallback.instance);


        // onCreate already runs on the main thread, so runOnUiThread executes the runnable at once
        // instead of queuing it.
        Splash_Activity.this.runOnUiThread(new ShowProgressRunnable(Splash_Activity.this));

        loadOpenAppAd();

    }

    private void loadOpenAppAd() {

        try {
            SplashLoadCallback loadCallback = new SplashLoadCallback(Splash_Activity.this);
            // A unit id stored under "Admob_open_Id" in prefs takes priority; the string resource
            // is used only when the key is absent.
            AppOpenAd.load(
                    Splash_Activity.this,
                    VideoApplication.prefs.getString("Admob_open_Id", VideoApplication.appContext.getString(R.string.open_app_ad_id)),
                    new AdRequest.Builder().build(),
                    1,
                    loadCallback);

        } catch (Exception e) {
            // A failure while starting the load is only printed, so nothing in this class reacts
            // to it.
            e.printStackTrace();

        }

    }

    /**
     * The empty body swallows back presses while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }


    private void requestAdConfig() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://ads-config.example/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        AdsAPIInterFace apiInterFace = builder.build().create(AdsAPIInterFace.class);

        // subscribeOn moves the network call to an io thread. observeOn delivers the result on the
        // main thread, so AdConfigCallback can touch views.
        apiInterFace.getads(14).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdConfigCallback(this));
    }

    /**
     * A static form of the permission check that takes the activity as its context. At API 22 or
     * lower it returns true without asking the system.
     */
    public static boolean hasPermission(Splash_Activity activity, String permission) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }
}
