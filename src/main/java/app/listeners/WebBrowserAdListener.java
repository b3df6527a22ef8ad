package app.listeners;

import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ActivityWebBrowser;

// Toggles the ad label of the web browser screen by ad load result
public class WebBrowserAdListener extends i.h.b.b.a.c {
   public final ActivityWebBrowser browser;

   public WebBrowserAdListener(ActivityWebBrowser browser) {
      this.browser = browser;
   }

   /**
    * d() hides the label and b() shows it. Both look the view up each time, so tvAds must exist in
    * the current layout.
    */
   @Override
   public void d() {
      ActivityWebBrowser browser = this.browser;
      View tvAd = browser.findViewById(R.id.tvAds);
      tvAd.setVisibility(View.GONE);
   }

   @Override
   public void b(i.h.b.b.a.m_2 adError) {
      ActivityWebBrowser browser = this.browser;
      View tvAd = browser.findViewById(R.id.tvAds);
      tvAd.setVisibility(View.VISIBLE);
   }
}
