/*
 * Back button handler for the single-image screen that also adds to the app's shared click
 * counter.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ViewImage_Activity;

public final class BackPressClickListener2 implements View.OnClickListener {
    public final ViewImage_Activity activity;

    public BackPressClickListener2(ViewImage_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    private static final void handleClick(ViewImage_Activity imageActivity, View clickedView) {
        
        // The counter is increased before leaving the screen, so the click counts even if the
        // activity finishes.
        AppUtils.clickCount++;
        imageActivity.onBackPressed();
    }
}
