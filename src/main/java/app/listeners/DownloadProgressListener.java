package app.listeners;

import video.downloader.storydownloader.activity.VideoPlayer_Activity;

// Listener to show the download progress of the video within progress dialog
public final class DownloadProgressListener implements com.downloader.OnProgressListener {
    public final VideoPlayer_Activity activity;

    public DownloadProgressListener(VideoPlayer_Activity videoPlayer_Activity) {
        this.activity = videoPlayer_Activity;
    }

    @Override
    public final void onProgress(com.downloader.Progress progressInfo) {
        VideoPlayer_Activity videoPlayer_Activity = this.activity;
        // Integer percent: 512 of 2048 bytes give 25. A total the server did not report (0 or
        // less) gives no percentage.
        if (progressInfo.totalBytes <= 0) {
            return;
        }
        long percentage = (progressInfo.currentBytes * 100L) / progressInfo.totalBytes;
        StringBuilder sb = new StringBuilder();
        sb.append("Downloading...");
        sb.append(percentage);
        // The message reads like "Downloading...25%", with no space.
        sb.append("%");
        videoPlayer_Activity.progressDialog.setMessage(sb.toString());
    }
}
