package app.listeners;

import android.view.View;

import video.downloader.storydownloader.activity.Home_Activity;

public final class InAppUpdateClickListener implements View.OnClickListener {
    public final Home_Activity homeActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        i.h.b.d.a.a.f updateManager = this.homeActivity.appUpdateManager;
        // Does nothing when the activity has no update manager.
        if (updateManager != null) {
            i.h.b.d.a.a.q_2 updateService = updateManager.a;
            String packageName = updateManager.c.getPackageName();
            // With no a_3, the static c() is called instead of submitting m_2 for the package
            // name.
            if (updateService.a_3 == null) {
                i.h.b.d.a.a.q_2.c();
            } else {
                i.h.b.d.a.a.q_2.e.d("completeUpdate(%s)", packageName);
                i.h.b.b.j.j_2 taskCompletionSource = new i.h.b.b.j.j_2<>();
                updateService.a_3.b(new i.h.b.d.a.a.m_2(updateService, taskCompletionSource, taskCompletionSource, packageName), taskCompletionSource);
            }
        }
    }

    public InAppUpdateClickListener(Home_Activity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
