/*
 * Settings click handler that offers a rating dialog until a high rating has been saved, and
 * otherwise only shows a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_Settings;
import video.downloader.storydownloader.activity.Home_Activity;

public final class RateClickListener implements View.OnClickListener {
    public final Activity_Settings activity;

    public RateClickListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    private static final void handleClick(Activity_Settings settingsActivity, View clickedView) {
        // "check_rate" is set to true only by SettingsRatingSubmitListener for ratings above 3.
        boolean rated = Home_Activity.wpPreferences.getBoolean("check_rate", false);
        // Once a high rating has been submitted, the dialog is not offered again and only the
        // toast appears.
        if (!rated) {
            Dialog dialog = new Dialog(settingsActivity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The window feature is requested before setContentView, which Android requires.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dailog_rating);
            // Not cancelable, so the dialog closes only through its "not now" or submit buttons.
            dialog.setCancelable(false);
            View ratingView = dialog.findViewById(R.id.ratingbar);
            RatingBar ratingBar = (RatingBar) ratingView;
            View notNowView = dialog.findViewById(R.id.txt_notnow);
            // The "not now" button gets a RateLaterListener built with this dialog.
            RateLaterListener notNowListener = new RateLaterListener(dialog);
            notNowView.setOnClickListener(notNowListener);
            View submitView = dialog.findViewById(R.id.txt_submit);
            // The submit listener gets the dialog and rating bar, so it can close the dialog and
            // read the rating.
            SettingsRatingSubmitListener submitListener = new SettingsRatingSubmitListener(settingsActivity, dialog, ratingBar);
            submitView.setOnClickListener(submitListener);
            // The dialog is shown only after both button listeners are attached.
            dialog.show();
        } else {
            Toast toast = Toast.makeText(settingsActivity, "The rate is already given", Toast.LENGTH_SHORT);
            toast.show();
        }

    }
}
