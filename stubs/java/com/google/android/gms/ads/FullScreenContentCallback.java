// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback
// (play-services-ads is not served).
package com.google.android.gms.ads;

/** Hears the events of a full-screen ad while it shows; every method does nothing by default. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
