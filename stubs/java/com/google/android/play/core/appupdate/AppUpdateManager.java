// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager (Play Core is
// not served).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/** Asks the store for updates of the app and runs the update flows. */
public interface AppUpdateManager {

    Task<AppUpdateInfo> getAppUpdateInfo();

    Task<Void> completeUpdate();

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);

    boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
