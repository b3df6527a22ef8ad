// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (play-services-ads is not
// served).
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner, in dp. */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner as wide as given: its height is 15% of the width, kept between
     * 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }
}
