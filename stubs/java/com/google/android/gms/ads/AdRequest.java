// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (play-services-ads is not
// served): a request carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {

    /** The error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
