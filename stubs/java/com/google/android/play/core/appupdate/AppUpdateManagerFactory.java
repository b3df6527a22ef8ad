// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play
// Core is not served): the manager it makes knows of no store, so it never finds an update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

/** Makes the {@link AppUpdateManager}. */
public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoStoreUpdateManager();
    }

    /** Reports that no update is available; no update flow ever starts. */
    private static final class NoStoreUpdateManager implements AppUpdateManager {

        private final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return new DoneTask<>(AppUpdateInfo.noUpdate(), true);
        }

        /** With no downloaded update there is nothing to install: the task fails. */
        @Override
        public Task<Void> completeUpdate() {
            return new DoneTask<>(null, false);
        }

        @Override
        public synchronized void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        /** With no store there is no update to install: no flow starts. */
        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
            return false;
        }
    }

    /** A task that is complete from the start. */
    private static final class DoneTask<T> extends Task<T> {

        private final T result;
        private final boolean successful;

        DoneTask(T result, boolean successful) {
            this.result = result;
            this.successful = successful;
        }

        @Override
        public boolean isSuccessful() {
            return successful;
        }

        @Override
        public T getResult() {
            return result;
        }
    }
}
