// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (play-services-ads
// is not served): the type of a loaded native ad; none is ever loaded here.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A native ad's assets. */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();

    /** An image asset. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    /** Hears a loaded native ad. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
