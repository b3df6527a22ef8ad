/*
 * Click listener that opens the rating dialog unless the preference check_rate is already true, in
 * which case it only shows a short toast. The dialog is non-cancelable and untitled, with Not now
 * wired to RateLaterListener and Submit to RatingSubmitListener with the dialog's rating bar.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_MoreTools;
import video.downloader.storydownloader.activity.Home_Activity;

// Shows the rating dialog unless the app was already rated
public final class RateAppListener implements View.OnClickListener {
    public final Activity_MoreTools activity;

    public RateAppListener(Activity_MoreTools activity_MoreTools) {
        this.activity = activity_MoreTools;
    }

    @Override
    public final void onClick(View view) {
        Activity_MoreTools activity_MoreTools = activity;
        // check_rate is set to true only by RatingSubmitListener for ratings above 3, so a lower
        // rating leaves the dialog available.
        if (Home_Activity.wpPreferences.getBoolean("check_rate", false)) {
            Toast.makeText(activity_MoreTools, "Already Give Rate.", 0).show();
            return;
        }
        final Dialog dialog = new Dialog(activity_MoreTools);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 1 is Window.FEATURE_NO_TITLE; it is requested before setContentView, as the platform
        // requires.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dailog_rating);
        dialog.setCancelable(false);

        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingbar);
        dialog.findViewById(R.id.txt_notnow).setOnClickListener(new RateLaterListener(dialog));
        dialog.findViewById(R.id.txt_submit).setOnClickListener(new RatingSubmitListener(activity_MoreTools, dialog,  ratingBar));
        dialog.show();
    }
}
