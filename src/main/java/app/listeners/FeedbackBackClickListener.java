/*
 * Back button for the feedback screen: it adds one to AppUtils.clickCount, then calls the
 * activity's onBackPressed, as the other back listeners do.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Feedback_Activity;

public final class FeedbackBackClickListener implements View.OnClickListener {
    public final Feedback_Activity activity;

    public FeedbackBackClickListener(Feedback_Activity feedback_Activity) {
        this.activity = feedback_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Feedback_Activity feedback_Activity = this.activity;
        AppUtils.clickCount++;
        feedback_Activity.onBackPressed();
    }
}
