package app.listeners;

import android.content.DialogInterface;

import video.downloader.storydownloader.activity.ImageCreation_Activity;

/**
 * One shared instance is enough because the listener keeps no state. It only closes the dialog.
 */
public final class DismissDeleteDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDeleteDialogListener INSTANCE = new DismissDeleteDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = ImageCreation_Activity.ImageAdapter.defaultValue;
        dialogInterface.dismiss();
    }
}
