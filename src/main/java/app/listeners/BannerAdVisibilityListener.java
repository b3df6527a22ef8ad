package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.downloader.storydownloader.activity.Downloader_Main_Activity;

// Toggles the given ad label by ad load result
public class BannerAdVisibilityListener extends AdListener {
   public final TextView textView;

   public BannerAdVisibilityListener(Downloader_Main_Activity activity, TextView textView) {
      this.textView = textView;
   }

   /**
    * A failed load shows the given label and a load hides it, the same rule as WebBrowserAdListener but for a
    * label passed in.
    */
   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      this.textView.setVisibility(View.VISIBLE);
   }

   @Override
   public void onAdLoaded() {
      this.textView.setVisibility(View.GONE);
   }
}
