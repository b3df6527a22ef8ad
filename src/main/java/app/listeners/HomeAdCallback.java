package app.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import video.downloader.storydownloader.activity.Home_Activity;

// Callback bound to Home_Activity
public final class HomeAdCallback implements InstallStateUpdatedListener {
    /**
     * Keeps the Home_Activity passed at construction, which offers the install.
     */
    public final Home_Activity home;

    public HomeAdCallback(Home_Activity home_Activity) {
        this.home = home_Activity;
    }

    /**
     * Once the update is downloaded, offers to install it.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.home.showInstallSnackbar();
        }
    }

}
