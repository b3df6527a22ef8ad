/*
 * Full-screen callback for Home_Activity's interstitial that resets the shared ad state as the ad
 * shows, fails or is dismissed; only dismissal triggers loading the next ad.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Home_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;

public class InterstitialAdCallback extends FullScreenContentCallback {

    public final Home_Activity activityListener;

    public InterstitialAdCallback(Home_Activity activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        VideoApplication.appOpenManager.isShowingAd = Boolean.FALSE;
        // The shown ad is discarded on show and again on dismiss, so the same object is never
        // reused.
        Home_Activity.interstitialAd = null;
        AppUtils.adsEnabled = false;
        // A new interstitial is requested only after dismissal; a failure to show does not reload.
        activityListener.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        VideoApplication.appOpenManager.isShowingAd = Boolean.FALSE;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Home_Activity.interstitialAd = null;
    }
}
