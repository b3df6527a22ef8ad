// Stand-in for Play Core's com.google.android.play.core.install.InstallState (Play Core is not
// served).
package com.google.android.play.core.install;

/** The state of an update's install. */
public abstract class InstallState {

    public abstract int installStatus();
}
