// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterCore (twitter-core, not served).
package com.twitter.sdk.android.core;

/** Holds the api client made from the configuration given to Twitter.initialize. */
public class TwitterCore {

    private static volatile TwitterCore instance;

    private final TwitterApiClient apiClient;

    TwitterCore(TwitterConfig config) {
        this.apiClient = new TwitterApiClient(config);
    }

    /** Throws IllegalStateException when Twitter.initialize was not called first. */
    public static TwitterCore getInstance() {
        TwitterConfig config = Twitter.getConfig();
        synchronized (TwitterCore.class) {
            if (instance == null || instance.apiClient.config != config) {
                instance = new TwitterCore(config);
            }
            return instance;
        }
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }
}
