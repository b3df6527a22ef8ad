package app.listeners;

import java.util.Objects;

import video.downloader.storydownloader.activity.Home_Activity;

public final class InAppUpdateSecondListener implements i.h.b.b.j.f {
    public final Home_Activity homeActivity;

    @Override // i.h.b.b.j.f
    public final void c(Object obj) {
        Home_Activity home_Activity = this.homeActivity;
        i.h.b.d.a.a.a appUpdateInfo = (i.h.b.d.a.a.a) obj;
        Objects.requireNonNull(home_Activity);
        // Only one branch runs. The snackbar is shown only when the flow isn't started.
        if (appUpdateInfo.a == 2 && (appUpdateInfo.a(i.h.b.d.a.a.u.a(1)) != null)) {
            // The only difference from InAppUpdateFirstListener is the 1 passed here and to u.a.
            home_Activity.startUpdateFlow(appUpdateInfo, 1);
        } else if (appUpdateInfo.b == 11) {
            home_Activity.showInstallSnackbar();
        }
    }

    public InAppUpdateSecondListener(Home_Activity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
