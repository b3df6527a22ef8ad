package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;

// Listener to include native ads in download screen
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
   public final Downloader_Main_Activity activity;
   public final FrameLayout container;
   public final TextView textView;

   public NativeAdBinder(Downloader_Main_Activity downloader_Main_Activity, FrameLayout frameLayout, TextView textView) {
      this.activity = downloader_Main_Activity;
      this.container = frameLayout;
      this.textView = textView;
   }

   /**
    * Fills a fresh layout from the loaded ad and swaps it into the container. The ad is also kept
    * in the activity's nativeAd field.
    */
   @Override
   public final void onNativeAdLoaded(NativeAd nativeAd) {
      Downloader_Main_Activity downloader_Main_Activity = this.activity;
      FrameLayout frameLayout = this.container;
      TextView adLabel = this.textView;
      // The ad it replaces is destroyed.
      if (downloader_Main_Activity.nativeAd != null) {
         downloader_Main_Activity.nativeAd.destroy();
      }
      downloader_Main_Activity.nativeAd = nativeAd;
      // Inflated with a null parent, so the root's layout attributes are ignored until it is added
      // to the container.
      NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(downloader_Main_Activity).inflate(R.layout.native_admob_medium_small, null);
      // Each asset view is registered before setNativeAd, which binds the ad to the registered
      // views.
      nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
      TextView headlineView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
      nativeAdView.setHeadlineView(headlineView);
      TextView bodyView = (TextView) nativeAdView.findViewById(R.id.ad_body);
      nativeAdView.setBodyView(bodyView);
      TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
      nativeAdView.setCallToActionView(callToActionView);
      nativeAdView.setIconView((ImageView) nativeAdView.findViewById(R.id.ad_app_icon));
      headlineView.setText(nativeAd.getHeadline());
      // A null call to action hides the call-to-action button but keeps its space (INVISIBLE, not GONE).
      if (nativeAd.getCallToAction() == null) {
         callToActionView.setVisibility(View.INVISIBLE);
      } else {
         callToActionView.setVisibility(View.VISIBLE);
         callToActionView.setText(nativeAd.getCallToAction());
      }
      bodyView.setText(nativeAd.getBody());
      nativeAdView.setNativeAd(nativeAd);
      // Cleared first, so a reload replaces the previous ad instead of stacking another.
      frameLayout.removeAllViews();
      frameLayout.addView(nativeAdView);
      // The label is hidden once an ad is shown.
      adLabel.setVisibility(View.GONE);
   }
}
