/*
 * Binds a newly loaded native ad into the web browser activity. It swaps the ad stored on the
 * activity and inflates the nativead_main layout. It then registers that layout's children as the
 * ad's asset views and fills each from the ad. Last, it replaces whatever flNative held with the
 * bound view. The headline is always set, while body, call-to-action and icon each depend on
 * whether the ad supplies them.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ActivityWebBrowser;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ActivityWebBrowser activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ActivityWebBrowser activityWebBrowser = this.activity;
        // The ad held before is destroyed before the field is overwritten. Only the new ad
        // stays referenced.
        NativeAd previousAd = activityWebBrowser.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        activityWebBrowser.nativeAd = nativeAd;
        // Inflated with a null parent, so the view joins the hierarchy only when it is added to
        // flNative at the end.
        NativeAdView nativeAdView = (NativeAdView) activityWebBrowser.getLayoutInflater().inflate(R.layout.nativead_main, null);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        View headlineView = nativeAdView.getHeadlineView();
        // The layout must contain ad_headline as a TextView; if it is missing, this throws
        // NullPointerException instead of failing later at the cast.
        Objects.requireNonNull(headlineView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        // With no body the view gets visibility 4; otherwise it gets 0 and the body text, and the
        // cast needs ad_body to be a TextView.
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(4);
        } else {
            View bodyView2 = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView2);
            bodyView2.setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        // Same pattern for the call-to-action: 4 when the ad has no call-to-action text, otherwise
        // 0 and the text set on the ad_call_to_action TextView.
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(4);
        } else {
            View callToActionView2 = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView2);
            callToActionView2.setVisibility(0);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The cast needs an ImageView icon view. A missing icon uses 8, which also removes its
        // space.
        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(8);
        } else {
            View iconView2 = nativeAdView.getIconView();
            Objects.requireNonNull(iconView2);
            ((ImageView) iconView2).setImageDrawable(nativeAd.getIcon().getDrawable());
            // The icon is made visible only after its drawable has been set.
            nativeAdView.getIconView().setVisibility(0);
        }
        // The Google Mobile Ads SDK expects the asset views to be registered before setNativeAd,
        // which is why this call follows every set*View call and comes before the view is
        // attached.
        nativeAdView.setNativeAd(nativeAd);
        ((FrameLayout) activityWebBrowser.findViewById(R.id.flNative)).removeAllViews();
        ((FrameLayout) activityWebBrowser.findViewById(R.id.flNative)).addView(nativeAdView);
    }

    public NativeAdLoadedListener(ActivityWebBrowser activity) {
        this.activity = activity;
    }
}
