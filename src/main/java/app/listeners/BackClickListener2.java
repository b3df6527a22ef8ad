/*
 * Click handler that sends the main downloader screen back, as if the system back button had been
 * pressed.
 */
package app.listeners;

import android.view.View;

import video.downloader.storydownloader.activity.Downloader_Main_Activity;

public final class BackClickListener2 implements View.OnClickListener {
    public final Downloader_Main_Activity activity;

    public BackClickListener2(Downloader_Main_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    /**
     * The clicked view is not used; the click goes through the activity's own onBackPressed
     * handling.
     */
    private static final void handleClick(Downloader_Main_Activity mainActivity, View clickedView) {
        mainActivity.onBackPressed();
    }
}
