// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (play-services-ads is not
// served).
package com.google.android.gms.ads;

/** An error with a code, a message and a domain. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ", " + domain + ")";
    }
}
