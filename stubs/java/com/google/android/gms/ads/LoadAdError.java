// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (play-services-ads is not
// served): the error every load reports here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The error a failed ad load reports. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error of a load with no ad: this stand-in has none to give. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad available (ads stand-in)", "com.google.android.gms.ads");
    }

    /** Runs the given failure report on the main thread, as the SDK reports load results. */
    static void postFailure(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
