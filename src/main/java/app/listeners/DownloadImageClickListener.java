/*
 * Starts a PRDownloader download from the viewed item's path into the Insta_Saver folder under
 * external storage, showing a progress dialog while it runs. The dialog is stored on the activity,
 * and the progress and completion listeners both receive that activity; start and pause get shared
 * singleton listeners.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ViewImage_Activity;

/**
 * Copies the image at activity.path into the Insta_Saver folder under the name held in
 * AppUtils.currentFileName.
 */
public final class DownloadImageClickListener implements View.OnClickListener {

    public final ViewImage_Activity activity;

    public DownloadImageClickListener(ViewImage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewImage_Activity activity = this.activity;
        AppUtils.clickCount++;
        String sourcePath = activity.path;
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Download/All Video Downloader/Insta_Saver";
        // Read at click time, so the file is saved under whatever name currentFileName holds when
        // the button is tapped.
        String fileName = AppUtils.currentFileName;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Downloading...");
        // Not cancelable, so the user cannot back out of the dialog while the download is in
        // progress.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // All listeners are attached to the built request before start is called, so none of them
        // misses an event.
        com.downloader.request.DownloadRequestBuilder requestBuilder = com.downloader.PRDownloader.download(sourcePath, savePath, fileName);
        com.downloader.request.DownloadRequest request = requestBuilder.build();
        request.setOnStartOrResumeListener(NoOpCallback.INSTANCE);
        request.setOnPauseListener(PauseListener.INSTANCE);
        request.setOnProgressListener(new DownloadProgressListener2(activity));
        request.start(new DownloadCompleteListener(activity));
    }
}
