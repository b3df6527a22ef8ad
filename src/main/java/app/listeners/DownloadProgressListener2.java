package app.listeners;

import video.downloader.storydownloader.activity.ViewImage_Activity;

/**
 * Turns a download progress report into a percentage in the dialog message.
 */
public final class DownloadProgressListener2 implements com.downloader.OnProgressListener {
    public final ViewImage_Activity activity;

    public DownloadProgressListener2(ViewImage_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onProgress(com.downloader.Progress progress) {
        handleProgress(this.activity, progress);
    }

    private static final void handleProgress(ViewImage_Activity imageActivity, com.downloader.Progress progress) {
        // Integer division truncates: 512 of 2048 gives 25, shown as "Downloading...25%".
        // A total the server did not report (0 or less) gives no percentage.
        if (progress.totalBytes <= 0) {
            return;
        }
        long percent = progress.currentBytes * (long) 100 / progress.totalBytes;
        imageActivity.progressDialog.setMessage("Downloading..." + percent + '%');
    }
}
