// Stand-in for Play Core's com.google.android.play.core.install.model.InstallStatus (Play Core is
// not served).
package com.google.android.play.core.install.model;

/** The stages of an update's install. */
public final class InstallStatus {

    public static final int UNKNOWN = 0;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
