package app.listeners;

import video.downloader.storydownloader.activity.ViewImage_Activity;

/**
 * Turns a download progress report into a percentage in the dialog message.
 */
public final class DownloadProgressListener2 implements i.e.d {
    public final ViewImage_Activity activity;

    public DownloadProgressListener2(ViewImage_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void a(i.e.g_2 progress) {
        handleProgress(this.activity, progress);
    }

    private static final void handleProgress(ViewImage_Activity imageActivity, i.e.g_2 progress) {
        // Integer division truncates: 512 of 2048 gives 25, shown as "Downloading...25%".
        long percent = progress.k * (long) 100 / progress.l;
        imageActivity.progressDialog.setMessage("Downloading..." + percent + '%');
    }
}
