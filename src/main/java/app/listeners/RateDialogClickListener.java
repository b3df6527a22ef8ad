/*
 * Handles the submit button of the rating dialog on the WhatsApp screen. It dismisses the dialog,
 * then sends ratings of 3 stars or fewer to the feedback screen. Higher ratings go to the app's
 * Play Store page, and the rating is marked as done.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_Whatsapp;
import video.downloader.storydownloader.activity.Feedback_Activity;

public final class RateDialogClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;

    public RateDialogClickListener(Activity_Whatsapp activity_Whatsapp, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity_Whatsapp;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Whatsapp activity_Whatsapp = this.activity;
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
        // At the boundary, 3.0 goes to feedback and 3.5 goes to the store.
        if (ratingBar.getRating() <= 3.0f) {
            Intent intent = new Intent(activity_Whatsapp, Feedback_Activity.class);
            // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing feedback activity is
            // brought forward instead of a new one being stacked.
            intent.addFlags(131072);
            activity_Whatsapp.startActivity(intent);
            return;
        }
        // Only this path stores "rates" as true; a low rating leaves it unset.
        activity_Whatsapp.editor.putBoolean("rates", true);
        activity_Whatsapp.editor.apply();
        activity_Whatsapp.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=video.downloader.storydownloader")));
    }
}
