/*
 * Retry button handler for a dialog on the WhatsApp screen. If the activity reports a network, it
 * closes the dialog. If there is no network, it shows a "No Internet Connection" toast and leaves
 * the dialog open, so the user can tap again after reconnecting.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_Whatsapp;

public final class InternetCheckClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Whatsapp activity_Whatsapp = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity_Whatsapp);
        AppUtils.clickCount++;
        if (activity_Whatsapp.isNetworkAvailable()) {
            try {
                // Dismissal is skipped while the activity is finishing, and any exception it
                // raises is printed and swallowed.
                if (!activity_Whatsapp.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The toast is built from the activity's context field rather than from the activity
            // itself.
            Toast.makeText(activity_Whatsapp.context, "No Internet Connection", 0).show();
        }
    }

    public InternetCheckClickListener(Activity_Whatsapp activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
