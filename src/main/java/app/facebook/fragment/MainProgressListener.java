/*
 * Mirrors download progress into the fragment's progress bar and text as a whole percent; for
 * example, 512 of 2048 bytes give 25.
 */
package app.facebook.fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class MainProgressListener implements OnProgressListener {

    public final FacebookFragment fragment;

    public MainProgressListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(Progress progress) {
        // A total the server did not report (0 or less) gives no percentage.
        if (progress.totalBytes <= 0) {
            return;
        }
        long percent = progress.currentBytes * 100L / progress.totalBytes;
        RoundCornerProgressBar progressBar = fragment.progressBar;
        // ShowProgressDialogListener fills in the bar together with the text; while the bar is
        // null, updates are skipped.
        if (progressBar != null) {
            progressBar.setProgress((int) percent);
            fragment.progressText.setText(percent + "%");
        }
    }
}
