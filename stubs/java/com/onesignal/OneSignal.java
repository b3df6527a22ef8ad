// Stand-in for OneSignal's com.onesignal.OneSignal push SDK (not served): registers with no server
// and receives no pushes.
package com.onesignal;

import android.content.Context;

/** The push client; a no-op here. */
public class OneSignal {

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
