/*
 * Key handler for a dialog on the WhatsApp screen that consumes the back key. It closes the dialog
 * unless the activity is finishing, and every other key passes through.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.Objects;

import video.downloader.storydownloader.activity.Activity_Whatsapp;

public final class WhatsappDismissKeyListener implements DialogInterface.OnKeyListener {
    public final Activity_Whatsapp activity;
    public final Dialog dialog;

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Activity_Whatsapp activity_Whatsapp = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity_Whatsapp);
        // 4 is the back key
        if (keyCode == 4) {
            // onKey fires for both the down and the up event of a key, so the isShowing check
            // stops the second call from dismissing again; exceptions are printed and swallowed.
            try {
                if (!activity_Whatsapp.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true consumes the back key even when nothing was dismissed, so the
            // dialog's own back handling does not run.
            return true;
        }
        // Returning false lets the dialog handle every other key as usual.
        return false;
    }

    public WhatsappDismissKeyListener(Activity_Whatsapp activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
