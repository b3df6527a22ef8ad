// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterConfig (twitter-core, not served).
package com.twitter.sdk.android.core;

import android.content.Context;

/** What Twitter.initialize is given: the app context, the app keys, a logger and the debug flag. */
public class TwitterConfig {

    final Context context;
    final DefaultLogger logger;
    final TwitterAuthConfig twitterAuthConfig;
    final boolean debug;

    private TwitterConfig(Builder builder) {
        this.context = builder.context;
        this.logger = builder.logger;
        this.twitterAuthConfig = builder.twitterAuthConfig;
        this.debug = builder.debug;
    }

    /** Builds a TwitterConfig. */
    public static class Builder {
        private final Context context;
        private DefaultLogger logger = new DefaultLogger(android.util.Log.INFO);
        private TwitterAuthConfig twitterAuthConfig;
        private boolean debug;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context.getApplicationContext();
        }

        public Builder logger(DefaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.twitterAuthConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
