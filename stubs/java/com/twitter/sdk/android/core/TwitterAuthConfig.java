// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterAuthConfig (twitter-core, not
// served). Sign-in is not rebuilt: the keys are only kept.
package com.twitter.sdk.android.core;

/** The app's consumer key and secret. */
public class TwitterAuthConfig {

    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }
}
