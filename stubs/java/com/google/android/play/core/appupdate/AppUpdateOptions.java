// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateOptions (Play Core is
// not served).
package com.google.android.play.core.appupdate;

/** The options of an update flow. */
public final class AppUpdateOptions {

    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** Options for a flow of the given AppUpdateType. */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
