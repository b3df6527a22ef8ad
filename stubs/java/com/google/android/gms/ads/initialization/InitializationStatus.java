// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus
// (play-services-ads is not served).
package com.google.android.gms.ads.initialization;

/** The state of the ads SDK after initialization. */
public interface InitializationStatus {
}
