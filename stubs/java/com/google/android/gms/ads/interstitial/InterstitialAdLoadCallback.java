// Stand-in for Google Mobile Ads'
// com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (play-services-ads is not
// served).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Hears the result of {@link InterstitialAd#load}. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
