/*
 * Handles Submit in the rating dialog. It counts the click, dismisses the dialog, and routes by
 * the star value. A rating of 3 or less opens Feedback_Activity; a higher rating stores check_rate
 * as true and opens the app's store details page. That flag is what stops RateAppListener from
 * showing the dialog again.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Feedback_Activity;
import video.downloader.storydownloader.activity.Home_Activity;

// Listener to submit the rating in 'Rate the App' dialog
public final class RatingSubmitListener implements View.OnClickListener {
    public final Activity_MoreTools activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;

    public RatingSubmitListener(Activity_MoreTools activity_MoreTools, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity_MoreTools;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        Activity_MoreTools activity_MoreTools = this.activity;
        Dialog dialog = this.dialog;
        RatingBar ratingBar = this.ratingBar;
        AppUtils.clickCount++;
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent;
        // A value of exactly 3.0 still goes to feedback; anything above it, such as 4.0, goes to
        // the store.
        if (ratingBar.getRating() <= 3.0f) {
            intent = new Intent(activity_MoreTools, Feedback_Activity.class);
            // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, reusing an open Feedback_Activity.
            intent.addFlags(131072);
        } else {
            Home_Activity.prefsEditor.putBoolean("check_rate", true);
            // apply() writes asynchronously, so the flag is saved without blocking the click.
            Home_Activity.prefsEditor.apply();
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            // The package id is fixed here, not read from getPackageName() as the share listener
            // does.
            sb.append("video.downloader.storydownloader");
            intent = viewIntent.setData(Uri.parse(sb.toString()));
        }
        activity_MoreTools.startActivity(intent);
    }
}
