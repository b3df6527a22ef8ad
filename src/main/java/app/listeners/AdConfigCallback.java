/*
 * Reads the remote ad configuration delivered through an RxJava Observer and stores it for the
 * rest of the app. onNext commits a few plain values to the shared preferences, copies status
 * fields into static fields of Splash_Activity, and then picks the native, interstitial, open-app
 * and banner ad IDs plus one extra flag. Each ID comes from the config when it is present and from
 * a string resource otherwise. onError applies the resource defaults, so some ID set is saved
 * whether the request succeeds or fails. onSubscribe and onComplete do nothing.
 */
package app.listeners;

import android.content.res.Resources;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Splash_Activity;
import video.downloader.storydownloader.admodels.Model_Ads;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * The Observer is raw, so emissions arrive as Object and onNext casts them itself.
 */
public class AdConfigCallback implements Observer {
    public final Splash_Activity activity;
    public AdConfigCallback(Splash_Activity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        // The cast sits outside the try, so an emission that is not a Model_Ads throws
        // ClassCastException out of onNext.
        Model_Ads model_ads = (Model_Ads) o;
        try {
            int adsInt, user_click_counter;
            adsInt = model_ads.getData().getPublisher_id();
            // commit writes synchronously, so the read-back of "adsInt" further down already sees
            // this response's value.
            VideoApplication.prefsEditor.putInt("adsInt", adsInt).commit();

            user_click_counter = model_ads.getData().getUser_click_counter();
            VideoApplication.prefsEditor.putInt("Count_Click", user_click_counter).commit();

            boolean check_ad = model_ads.getData().isBack_press_ads();
            VideoApplication.prefsEditor.putBoolean("check_ad", check_ad).commit();

            // These static fields are assigned even when the config sends null for them, unlike
            // updatedType below.
            Splash_Activity.appLiveStatus = model_ads.getData().appLiveStatus;

            Splash_Activity.updatedStatus = model_ads.getData().updatedStatus;

            // updatedType is overwritten only when the config sends a value; otherwise it keeps
            // its previous one.
            if (model_ads.getData().updatedType != null) {
                Splash_Activity.updatedType = model_ads.getData().updatedType;
            }
            Splash_Activity.newPackage = model_ads.getData().newPackage;
            // Without a publishers block, execution goes to the else branch, which saves empty IDs
            // and then a false flag.
            if (model_ads.getData().getPublishers() != null) {
                Splash_Activity.initialized = true;
                // The saved publisher_id is read back with 1 as the default. Any other value, for
                // example 2, saves the four resource IDs with the flag true and returns, and the
                // config's own IDs are ignored.
                if (VideoApplication.prefs.getInt("adsInt", 1) != 1) {
                    VideoApplication.saveNativeId(activity.getResources().getString(R.string.nativeads));
                    VideoApplication.saveInterstitialId(activity.getResources().getString(R.string.interads));
                    VideoApplication.saveOpenAdId(activity.getResources().getString(R.string.open_app_ad_id));
                    VideoApplication.saveBannerId(activity.getResources().getString(R.string.banner_id));
                    VideoApplication.saveQurekaEnabled(true);
                    return;
                }
                // A publishers block with no admob section gets the same resource defaults as the
                // branch above.
                if (model_ads.getData().getPublishers().getAdmob() == null) {
                    VideoApplication.saveNativeId(activity.getResources().getString(R.string.nativeads));
                    VideoApplication.saveInterstitialId(activity.getResources().getString(R.string.interads));
                    VideoApplication.saveOpenAdId(activity.getResources().getString(R.string.open_app_ad_id));
                    VideoApplication.saveBannerId(activity.getResources().getString(R.string.banner_id));
                    VideoApplication.saveQurekaEnabled(true);
                    return;
                }
                // Each of the four IDs is chosen on its own, so a config can override the
                // interstitial ID and leave the native, open and banner IDs at their resource
                // values.
                if (model_ads.getData().getPublishers().getAdmob().getAdmob_interstitial() != null) {
                    VideoApplication.saveInterstitialId(model_ads.getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_id());
                } else
                    VideoApplication.saveInterstitialId(activity.getResources().getString(R.string.interads));
                if (model_ads.getData().getPublishers().getAdmob().getAdmob_native() != null) {
                    VideoApplication.saveNativeId(model_ads.getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_id());
                } else
                    VideoApplication.saveNativeId(activity.getResources().getString(R.string.nativeads));
                if (model_ads.getData().getPublishers().getAdmob().getAdmob_open() != null) {
                    VideoApplication.saveOpenAdId(model_ads.getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_id());
                } else
                    VideoApplication.saveOpenAdId(activity.getResources().getString(R.string.open_app_ad_id));
                if (model_ads.getData().getPublishers().getAdmob().getAdmob_banner() != null) {
                    VideoApplication.saveBannerId(model_ads.getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_id());
                } else
                    VideoApplication.saveBannerId(activity.getResources().getString(R.string.banner_id));
                // The flag is the config string read with Boolean.parseBoolean: "true" in any case
                // gives true, and every other string gives false. The return skips the false
                // written at the end of the method.
                if (model_ads.getData().getPublishers().getAdmob().getQureka_open() != null) {
                    VideoApplication.saveQurekaEnabled(Boolean.parseBoolean(model_ads.getData().getPublishers().getAdmob().getQureka_open().getQuerka_id()));
                    return;
                }
            } else {
                // Empty strings, not resource defaults, are saved here.
                VideoApplication.saveNativeId("");
                VideoApplication.saveInterstitialId("");
                VideoApplication.saveOpenAdId("");
                VideoApplication.saveBannerId("");
            }
            // Reached only after the else branch or when the admob section has no qureka_open
            // entry, and in both cases it saves false.
            VideoApplication.saveQurekaEnabled(false);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Matches the adsInt != 1 branch of onNext: the four resource IDs and a true flag.
        VideoApplication.saveNativeId(activity.getResources().getString(R.string.nativeads));
        VideoApplication.saveInterstitialId(activity.getResources().getString(R.string.interads));
        VideoApplication.saveOpenAdId(activity.getResources().getString(R.string.open_app_ad_id));
        VideoApplication.saveBannerId(activity.getResources().getString(R.string.banner_id));
        VideoApplication.saveQurekaEnabled(true);
    }
}
