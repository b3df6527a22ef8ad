/*
 * Handles a successful AppUpdateInfo lookup. If the availability code is 2 and update type 1 is
 * allowed, it starts the home activity's update flow with type 1. If not, an install status of 11
 * shows the install snackbar, and any other status does nothing.
 */
package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;

import video.downloader.storydownloader.activity.Home_Activity;

public final class InAppUpdateSecondListener implements OnSuccessListener {
    public final Home_Activity homeActivity;

    @Override
    public final void onSuccess(Object obj) {
        Home_Activity home_Activity = this.homeActivity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // The cast on the line above runs first, so a result that is not an AppUpdateInfo throws
        // ClassCastException before this null check.
        Objects.requireNonNull(home_Activity);
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            // The only difference from InAppUpdateFirstListener is the 1 passed here and to the update options.
            home_Activity.startUpdateFlow(appUpdateInfo, 1);
        } else if (appUpdateInfo.installStatus() == 11) {
            // Reached only when the first condition fails, so an available, allowed update always
            // takes precedence over the install prompt.
            home_Activity.showInstallSnackbar();
        }
    }

    public InAppUpdateSecondListener(Home_Activity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
