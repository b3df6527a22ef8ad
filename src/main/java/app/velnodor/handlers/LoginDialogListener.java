/*
 * Dialog button handler that closes the dialog and opens the login screen with LogIn set to true,
 * expecting a result under request code 10.
 */
package app.velnodor.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;
import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;

public final class LoginDialogListener implements DialogInterface.OnClickListener {
    public final ActivityDPImageShow activity;

    public LoginDialogListener(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        try {
            dialog.dismiss();
            Intent ilogin = new Intent(this.activity, ActivityLoginAuth.class);
            ilogin.putExtra("LogIn", true);
            // The result comes back to this activity's onActivityResult, which must check for
            // request code 10.
            this.activity.startActivityForResult(ilogin, 10);
        } catch (Exception e) {
            // A failure to start the login screen is only logged.
            e.printStackTrace();
        }
    }
}
