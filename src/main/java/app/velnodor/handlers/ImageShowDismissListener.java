/*
 * Dialog button handler that dismisses the dialog and finishes ActivityDPImageShow.
 */
package app.velnodor.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Objects;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class ImageShowDismissListener implements DialogInterface.OnClickListener {
    public final ActivityDPImageShow activity;

    public ImageShowDismissListener(ActivityDPImageShow activityDPImageShow) {
        this.activity = activityDPImageShow;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity dismiss = this.activity;
        // Throws NullPointerException at once if the listener was built with a null activity.
        Objects.requireNonNull(dismiss);
        // Exceptions are printed and swallowed; if dismiss throws, finish is not reached and the
        // activity stays open.
        try {
            dialogInterface.dismiss();
            dismiss.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
