package app.facebook.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.fbnewmodule.MainLoginScreen;

/**
 * Closes the prompt dialog, then opens the login screen with request code 100.
 */
public final class LoginDialogListener implements View.OnClickListener {
    public final FacebookFragment fragment;
    public final i.h.b.c.g.k_2 dialog;

    public LoginDialogListener(FacebookFragment fragment, i.h.b.c.g.k_2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FacebookFragment fragment = this.fragment;
        h.b.c.k0 dialog = this.dialog;
        // Dismissed before the launch, so the dialog closes even if the launch fails.
        dialog.dismiss();

        try {
            fragment.startActivityForResult(new Intent(fragment.context, MainLoginScreen.class), 100);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
