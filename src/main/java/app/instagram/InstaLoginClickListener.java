/*
 * Handles a tap on the login switch of InstaDownloadFragment. When the stored IsInstaLogin flag is
 * false, it starts ActivityLoginAuth for a result with request code 100. Otherwise it asks for
 * confirmation in a dialog whose Yes button runs LogoutClickListener and whose Cancel button
 * cancels.
 */
package app.instagram;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import app.network.AppPreferences;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;

public final class InstaLoginClickListener implements View.OnClickListener {
    public final InstaDownloadFragment fragment;

    @Override
    public final void onClick(View view) {
        InstaDownloadFragment fragment = this.fragment;
        AppUtils.clickCount++;
        // The flag defaults to false, so a missing preference counts as logged out and opens the
        // login screen.
        if (!Boolean.valueOf(AppPreferences.getInstance(fragment.context).prefs.getBoolean("IsInstaLogin", false))) {
            fragment.startActivityForResult(new Intent(fragment.context, ActivityLoginAuth.class), 100);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.context);
            alertDialog.setPositiveButton(fragment.getResources().getString(R.string.yes), new LogoutClickListener(fragment));
            alertDialog.setNegativeButton(fragment.getResources().getString(R.string.cancel), CancelClickListener.INSTANCE);
            AlertDialog alert = alertDialog.create();
            alert.setTitle(fragment.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
            try {
                // Showing a dialog over a finishing activity would fail, so it is skipped; an
                // exception from requireActivity on a detached fragment is caught.
                if (!fragment.requireActivity().isFinishing())
                    alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public InstaLoginClickListener(InstaDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
