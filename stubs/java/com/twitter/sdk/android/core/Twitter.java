// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Twitter (twitter-core, not served): keeps
// the configuration that TwitterCore's api client is built from.
package com.twitter.sdk.android.core;

/** Entry point of the Twitter kit: set up once before TwitterCore is used. */
public class Twitter {

    private static volatile TwitterConfig config;

    private Twitter() {
    }

    /** Stores the configuration; a later call replaces it. */
    public static void initialize(TwitterConfig twitterConfig) {
        if (twitterConfig == null) {
            throw new IllegalArgumentException("TwitterConfig must not be null");
        }
        config = twitterConfig;
    }

    static TwitterConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return config;
    }
}
