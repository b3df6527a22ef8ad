package app.facebook.fragment;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class DownloadProgressUpdater implements OnProgressListener {

    public final StoryListAdapter adapter;

    public DownloadProgressUpdater(StoryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onProgress(Progress progress) {
        // Multiplying by 100 before dividing keeps whole percents; 512 of 2048 bytes give 25.
        // A total the server did not report (0 or less) gives no percentage.
        if (progress.totalBytes <= 0) {
            return;
        }
        long percent = progress.currentBytes * 100L / progress.totalBytes;
        adapter.progressDialog.setMessage("Downloading..." + percent + "%");
    }
}
