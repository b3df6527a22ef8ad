/*
 * Renders a newly loaded native ad into a container on Home_Activity. The activity's previous ad
 * is destroyed and replaced, the native_admob_medium_small layout is inflated, its media,
 * headline, body, call-to-action and icon views are registered with the NativeAdView and filled
 * with the ad's text, and the view is bound to the ad. Finally the container's contents are
 * swapped for this view and the placeholder text is hidden.
 */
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
import video.downloader.storydownloader.activity.Home_Activity;

public final class NativeAdLoadedListener2 implements NativeAd.OnNativeAdLoadedListener {

    public final Home_Activity activity;
    public final FrameLayout adContainer;
    public final TextView placeholderText;

    public NativeAdLoadedListener2(Home_Activity activity, FrameLayout adContainer, TextView placeholderText) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.placeholderText = placeholderText;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Home_Activity activity = this.activity;
        FrameLayout frameLayout = this.adContainer;
        TextView textView = this.placeholderText;
        // Kept on the activity so the latest ad stays reachable after this callback returns; the
        // one it replaces is destroyed.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        // Inflated with no parent; it gets its layout parameters when added to the container
        // below.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.native_admob_medium_small, null);
        // Each asset view is registered before setNativeAd so the ads SDK can map the ad's assets
        // onto these views.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        TextView headlineView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        nativeAdView.setHeadlineView(headlineView);
        TextView bodyView = (TextView) nativeAdView.findViewById(R.id.ad_body);
        nativeAdView.setBodyView(bodyView);
        TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(callToActionView);
        // The icon view is registered, but no image is set into it here.
        nativeAdView.setIconView((ImageView) nativeAdView.findViewById(R.id.ad_app_icon));
        headlineView.setText(nativeAd.getHeadline());
        // A missing call-to-action makes the button INVISIBLE rather than GONE, so it keeps its
        // space and the layout does not shift.
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        bodyView.setText(nativeAd.getBody());
        // Binding comes after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        // Cleared first, so the container holds only this ad view and no earlier one.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
        // The placeholder is hidden only once the ad view is in place.
        textView.setVisibility(View.GONE);
    }
}
