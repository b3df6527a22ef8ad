// Stand-in for Google Mobile Ads'
// com.google.android.gms.ads.initialization.OnInitializationCompleteListener (play-services-ads is
// not served).
package com.google.android.gms.ads.initialization;

/** Hears that MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
