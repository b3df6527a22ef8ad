// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (play-services-ads is not
// served).
package com.google.android.gms.ads;

/** Hears the events of a banner or of an ad loader; every method does nothing by default. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
