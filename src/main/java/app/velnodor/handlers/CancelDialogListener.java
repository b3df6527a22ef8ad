package app.velnodor.handlers;

import android.content.DialogInterface;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int noFlags = ActivityDPImageShow.NO_FLAGS;
        // cancel() rather than dismiss(), so any OnCancelListener on the dialog also runs.
        dialog.cancel();
    }
}
