// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (play-services-ads is not
// served): every load reports failure to the loader's AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads; no ad is ever loaded. */
public class AdLoader {

    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is available: the listener, if any, hears onAdFailedToLoad on the main thread. */
    public void loadAd(AdRequest request) {
        LoadAdError.postFailure(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** Builds an {@link AdLoader} for one ad unit. */
    public static class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
        }

        /** The listener would hear loaded native ads; none ever loads here. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
