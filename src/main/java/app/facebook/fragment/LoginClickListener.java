/*
 * Reacts to the login control. When logged out, it opens the login screen for a result with
 * request code 100. When logged in, it asks for confirmation: yes clears the session through
 * CookieClearListener, and cancel uses the shared CancelDialogListener.
 */
package app.facebook.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.fbnewmodule.MainLoginScreen;

public final class LoginClickListener implements View.OnClickListener {
    public final FacebookFragment fragment;

    public LoginClickListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!fragment.fbLoginManager.isLoggedIn()) {
            fragment.startActivityForResult(new Intent(fragment.context, MainLoginScreen.class), 100);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
            builder.setPositiveButton(fragment.getResources().getString(R.string.yes), new CookieClearListener(fragment));
            builder.setNegativeButton(fragment.getResources().getString(R.string.cancel), CancelDialogListener.INSTANCE);
            AlertDialog alert = builder.create();
            alert.setTitle(fragment.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
            // requireActivity throws IllegalStateException when the fragment is detached. That, or
            // any failure to show, is only logged.
            try {
                // The dialog is not shown over an activity that is finishing.
                if (!fragment.requireActivity().isFinishing()) {
                    alert.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
