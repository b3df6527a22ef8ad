package app.status;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.util.Objects;

public final class DownloadProgressListener implements OnProgressListener {
    public final InstaStoryAdapter host;

    @Override
    public final void onProgress(Progress progress) {
        InstaStoryAdapter host = this.host;
        Objects.requireNonNull(host);
        // Multiplying by 100 before the long division keeps whole-percent precision; for example,
        // 512 and 2048 give 25. A total the server did not report (0 or less) gives no percentage.
        if (progress.totalBytes <= 0) {
            return;
        }
        long percent = progress.currentBytes * 100L / progress.totalBytes;
        host.progressDialog.setMessage("Downloading..." + percent + "%");
    }

    public DownloadProgressListener(InstaStoryAdapter host) {
        this.host = host;
    }
}
