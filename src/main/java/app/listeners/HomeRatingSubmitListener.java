/*
 * Handles the submit button of the rating dialog: the dialog is closed first, then the chosen star
 * count picks the destination. A rating of 3 or less opens Feedback_Activity; a higher rating
 * stores check_rate as true and opens the app's store page, and RateAppClickListener reads that
 * flag to stop offering the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Feedback_Activity;
import video.downloader.storydownloader.activity.Home_Activity;

public final class HomeRatingSubmitListener implements View.OnClickListener {

    public final Home_Activity activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;

    public HomeRatingSubmitListener(Home_Activity activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        Home_Activity activity = this.activity;
        Dialog dialog = this.dialog;
        RatingBar ratingBar = this.ratingBar;
        AppUtils.clickCount++;
        // Closing is guarded and any exception is printed, so the rating is still acted on even if
        // dismissal fails.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent;
        // Low ratings go to in-app feedback, high ratings to the store page
        if (ratingBar.getRating() <= 3.0f) {
            // A rating of exactly 3.0 lands here; 3.5 already goes to the store branch.
            intent = new Intent(activity, Feedback_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            // The flag is written before the store page opens, so it is kept even if the user
            // leaves the store without rating.
            Home_Activity.prefsEditor.putBoolean("check_rate", true);
            Home_Activity.prefsEditor.apply();
            intent = new Intent("android.intent.action.VIEW")
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=video.downloader.storydownloader"));
        }
        activity.startActivity(intent);
    }
}
