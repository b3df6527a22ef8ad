// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (Firebase is not
// served): records nothing.
package com.google.firebase.analytics;

import android.content.Context;

/** The analytics client; a no-op here. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
