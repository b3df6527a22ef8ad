package app.listeners;

import android.content.DialogInterface;

import video.downloader.storydownloader.activity.ImageCreation_Activity;

/**
 * One shared instance is enough because the listener keeps no state. It only closes the dialog.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = ImageCreation_Activity.ImageAdapter.defaultValue;
        dialogInterface.dismiss();
    }
}
