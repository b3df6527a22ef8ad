package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ActivityWebBrowser;

// Toggles the ad label of the web browser screen by ad load result
public class WebBrowserAdListener extends AdListener {
   public final ActivityWebBrowser browser;

   public WebBrowserAdListener(ActivityWebBrowser browser) {
      this.browser = browser;
   }

   /**
    * A load hides the label and a failed load shows it. Both look the view up each time, so tvAds must exist in
    * the current layout.
    */
   @Override
   public void onAdLoaded() {
      ActivityWebBrowser browser = this.browser;
      View tvAd = browser.findViewById(R.id.tvAds);
      tvAd.setVisibility(View.GONE);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      ActivityWebBrowser browser = this.browser;
      View tvAd = browser.findViewById(R.id.tvAds);
      tvAd.setVisibility(View.VISIBLE);
   }
}
