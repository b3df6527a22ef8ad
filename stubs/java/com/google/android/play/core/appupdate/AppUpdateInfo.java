// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo (Play Core is not
// served).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** What the store says about an update of the app. */
public class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** The info when the store knows of no update. */
    static AppUpdateInfo noUpdate() {
        return new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** A flow of any type may start only when an update is available. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
