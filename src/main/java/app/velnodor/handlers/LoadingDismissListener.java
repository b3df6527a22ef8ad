/*
 * Dialog button handler for ActivityDPLoading. Unlike the image-show counterpart it has no
 * try/catch, so an exception from dismiss or finish propagates to the dialog's click dispatch.
 */
package app.velnodor.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Objects;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

/**
 * Dismisses the dialog and closes the loading screen.
 */
public final class LoadingDismissListener implements DialogInterface.OnClickListener {
    public final ActivityDPLoading activity;

    public LoadingDismissListener(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activityDPLoading = this.activity;
        // A null activity throws here before the dialog is touched.
        Objects.requireNonNull(activityDPLoading);
        dialogInterface.dismiss();
        activityDPLoading.finish();
    }
}
