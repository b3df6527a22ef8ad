// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection
// (Firebase is not served): measures nothing and hands the connection back as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

/** Wraps URL connections for network tracing. */
public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the given connection itself. */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
