// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not
// served): reports nothing.
package com.google.firebase.crashlytics;

/** The crash reporter; a no-op here. */
public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }
}
