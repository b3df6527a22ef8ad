package app.instagram;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Instagram_Login_Activity;

/**
 * Closes the dialog if it is showing, then opens the login screen. It uses request code 100, the
 * same code the login button uses.
 */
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
        fragment.C0(new Intent(fragment.o0(), Instagram_Login_Activity.class), 100);
    }

    public LogoutDismissClickListener(InstaDownloadFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
