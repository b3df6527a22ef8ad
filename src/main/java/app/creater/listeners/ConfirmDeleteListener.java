/*
 * Carries out a confirmed delete for Share_Activity. When filePath names an existing regular file,
 * that file is deleted and a media-scanner broadcast is sent for its path so the media index
 * catches up. A toast then reports whether the delete worked. The activity is finished and the
 * dialog cancelled whether or not a file existed.
 */
package app.creater.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

import video.downloader.storydownloader.dpcreater.activity.Share_Activity;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final Share_Activity activity;

    public ConfirmDeleteListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Share_Activity shareActivity = activity;
        Objects.requireNonNull(shareActivity);
        try {
            if (new File(shareActivity.filePath).isFile()) {
                boolean deleted = new File(shareActivity.filePath).delete();
                // The scan is requested even when delete returned false, so the index is refreshed
                // either way.
                shareActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(shareActivity.filePath))));
                Toast.makeText(shareActivity, deleted ? "Creation deleted." : "Couldn't delete creation.", Toast.LENGTH_SHORT).show();
            }
            // Any exception before this point skips finish and cancel without a message, leaving
            // the dialog open.
            shareActivity.finish();
            dialogInterface.cancel();
        } catch (Exception e) {
        }
    }
}
