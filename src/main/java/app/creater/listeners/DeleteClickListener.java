/*
 * Asks for confirmation before the Share_Activity's file is deleted. Each click builds a fresh
 * dialog in the AlertDialogDanger style, stores its builder in the activity's dialog field and
 * shows it. Yes hands off to ConfirmDeleteListener, No cancels through the shared
 * CancelDialogClickListener, and the back key can dismiss it because it is cancelable.
 */
package app.creater.listeners;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dpcreater.activity.Share_Activity;

public final class DeleteClickListener implements View.OnClickListener {
    public final Share_Activity activity;

    public DeleteClickListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Share_Activity shareActivity = activity;
        Objects.requireNonNull(shareActivity);
        shareActivity.dialog = new AlertDialog.Builder(shareActivity, R.style.AlertDialogDanger);
        shareActivity.dialog.setMessage("Are you sure want to delete ?");
        shareActivity.dialog.setCancelable(true);
        shareActivity.dialog.setPositiveButton("Yes", new ConfirmDeleteListener(shareActivity));
        shareActivity.dialog.setNegativeButton("No", CancelDialogClickListener.INSTANCE);
        shareActivity.dialog.create().show();
    }
}
