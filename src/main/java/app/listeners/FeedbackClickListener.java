/*
 * Settings click handler that opens the feedback screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.activity.Activity_Settings;
import video.downloader.storydownloader.activity.Feedback_Activity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Activity_Settings activity;

    public FeedbackClickListener(Activity_Settings activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    private static final void handleClick(Activity_Settings settingsActivity, View clickedView) {
        // An explicit intent starts the feedback activity on top of settings, so back returns to
        // settings.
        Intent feedbackIntent = new Intent(settingsActivity, Feedback_Activity.class);
        settingsActivity.startActivity(feedbackIntent);
    }
}
