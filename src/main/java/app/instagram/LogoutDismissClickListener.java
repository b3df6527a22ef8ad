/*
 * Dialog button listener for InstaDownloadFragment. It counts the click, closes the given dialog
 * if it is still showing, and then launches ActivityLoginAuth for a result.
 */
package app.instagram;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;

public final class LogoutDismissClickListener implements View.OnClickListener {
    public final InstaDownloadFragment fragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        InstaDownloadFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        AppUtils.clickCount++;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Uses the same request code 100 as InstaLoginClickListener.
        fragment.startActivityForResult(new Intent(fragment.requireActivity(), ActivityLoginAuth.class), 100);
    }

    public LogoutDismissClickListener(InstaDownloadFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
