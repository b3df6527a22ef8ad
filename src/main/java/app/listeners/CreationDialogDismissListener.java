/*
 * Dialog button handler tied to a FolderAdapter that dismisses the dialog only while the adapter's
 * activity is not finishing.
 */
package app.listeners;

import android.content.DialogInterface;

import video.downloader.storydownloader.activity.Creation_Activity;

public final class CreationDialogDismissListener implements DialogInterface.OnClickListener {
    public final Creation_Activity.FolderAdapter listener;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // While the activity is finishing, the click does nothing and the dialog is left alone.
        if (!this.listener.activity.isFinishing()) {
            dialogInterface.dismiss();
        }
    }

    public CreationDialogDismissListener(Creation_Activity.FolderAdapter listener) {
        this.listener = listener;
    }
}
