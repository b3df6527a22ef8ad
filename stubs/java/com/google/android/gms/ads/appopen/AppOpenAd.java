// Stand-in for Google Mobile Ads' com.google.android.gms.ads.appopen.AppOpenAd (play-services-ads
// is not served): no app-open ad ever loads, every load reports failure on the main thread.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An ad shown over the app as it comes to the foreground. */
public abstract class AppOpenAd {

    /** No ad is available: the callback hears onAdFailedToLoad on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad available (ads stand-in)", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** Hears the result of {@link #load}. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
