/*
 * Opens the rate-app dialog from Home_Activity unless a high rating was already recorded. The
 * dialog's not-now button gets a DismissDialogListener, and its submit button a
 * HomeRatingSubmitListener holding the dialog and rating bar, which decides where the user goes
 * next.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Home_Activity;

public final class RateAppClickListener implements View.OnClickListener {

    public final Home_Activity activity;

    public RateAppClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Home_Activity activity = this.activity;
        // check_rate is set only after a rating above 3 in HomeRatingSubmitListener, so after a lower
        // rating this dialog can appear again.
        if (Home_Activity.wpPreferences.getBoolean("check_rate", false)) {
            // The toast is shown and no dialog is built once check_rate is true.
            Toast.makeText(activity, "Already Give Rate.", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(activity);
        // Window settings are applied before setContentView, since requestWindowFeature must be
        // called before content is set.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dailog_rating);
        // Not cancelable, so the dialog closes only through its not-now or submit buttons.
        dialog.setCancelable(false);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingbar);
        dialog.findViewById(R.id.txt_notnow).setOnClickListener(new DismissDialogListener(dialog));
        dialog.findViewById(R.id.txt_submit).setOnClickListener(new HomeRatingSubmitListener(activity, dialog, ratingBar));
        dialog.show();
    }
}
