// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterException (twitter-core, not
// served).
package com.twitter.sdk.android.core;

/** A failed request: no connection, an error status or an answer that did not parse. */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }

    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}
