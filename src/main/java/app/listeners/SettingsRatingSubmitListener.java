/*
 * Submit button handler for the settings rating dialog. It closes the dialog and sends low ratings
 * to the feedback screen and higher ones to the app's store page. Only the higher path saves
 * "check_rate", which is the flag RateClickListener checks before offering the dialog again.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_Settings;
import video.downloader.storydownloader.activity.Feedback_Activity;
import video.downloader.storydownloader.activity.Home_Activity;

public final class SettingsRatingSubmitListener implements View.OnClickListener {
    public final Activity_Settings activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;
    public SettingsRatingSubmitListener(Activity_Settings activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        Activity hostActivity = this.activity;
        Dialog ratingDialog = this.dialog;
        RatingBar bar = this.ratingBar;
        Objects.requireNonNull(hostActivity);
        
        // The shared click counter is increased on every submit.
        AppUtils.clickCount++;
        boolean rated = true;

        Intent intent;
        try {
            // A failure while dismissing is only logged, so the intent below still starts.
            if (ratingDialog.isShowing()) {
                ratingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String viewAction;
        // A rating of 3.0 or less, such as 3.0, opens feedback; 3.5 or more goes to the store.
        if (bar.getRating() <= 3.0F) {
            int reorderFlag = 131072;
            intent = new Intent(hostActivity, Feedback_Activity.class);
            // This flag is added only to the feedback intent.
            intent.addFlags(reorderFlag);
        } else {
            // apply saves in the background; it is called before leaving, so a later click in
            // settings sees the flag.
            Home_Activity.prefsEditor.putBoolean("check_rate", rated);
            Home_Activity.prefsEditor.apply();
            viewAction = "android.intent.action.VIEW";
            intent = (new Intent(viewAction)).setData(Uri.parse("https://play.google.com/store/apps/details?id=video.downloader.storydownloader"));
        }

        // Every path reaches this call with exactly one intent, so submitting always leaves the
        // dialog for another screen.
        hostActivity.startActivity(intent);
    }
}
