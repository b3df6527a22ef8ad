// Stand-in for Twitter Kit's com.twitter.sdk.android.core.DefaultLogger (twitter-core, not served).
package com.twitter.sdk.android.core;

import android.util.Log;

/** Writes the kit's messages to logcat at or above the given level (a Log priority). */
public class DefaultLogger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    void d(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
