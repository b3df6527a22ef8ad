// Stand-in for Play Core's com.google.android.play.core.install.InstallStateUpdatedListener (Play
// Core is not served).
package com.google.android.play.core.install;

/** Hears changes of an update's install state. */
public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
