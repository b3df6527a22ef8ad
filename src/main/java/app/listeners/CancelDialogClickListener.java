package app.listeners;

import android.content.DialogInterface;

import video.downloader.storydownloader.activity.PermissionAccess_Activity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance.
     */
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noResult = PermissionAccess_Activity.NO_RESULT;
        // cancel() also fires any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
