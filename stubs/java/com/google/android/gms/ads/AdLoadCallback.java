// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback (play-services-ads is
// not served).
package com.google.android.gms.ads;

/** Hears the result of loading a full-screen ad. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
