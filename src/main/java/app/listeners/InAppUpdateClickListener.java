/*
 * Click handler that asks the home activity's Play Core AppUpdateManager to finish an update; if
 * the manager is still null, the click does nothing.
 */
package app.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import video.downloader.storydownloader.activity.Home_Activity;

public final class InAppUpdateClickListener implements View.OnClickListener {
    public final Home_Activity homeActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUpdateManager updateManager = this.homeActivity.appUpdateManager;
        if (updateManager != null) {
            // completeUpdate finishes installing an update that has already been downloaded.
            updateManager.completeUpdate();
        }
    }

    public InAppUpdateClickListener(Home_Activity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
