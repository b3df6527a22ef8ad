/*
 * Receives the end of a download started from the image viewer. It dismisses that activity's
 * progress dialog if it is showing, then reports success or failure with a short toast.
 */
package app.listeners;

import android.widget.Toast;

import video.downloader.storydownloader.activity.ViewImage_Activity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public class DownloadCompleteListener implements OnDownloadListener {
    public final ViewImage_Activity activity;

    public DownloadCompleteListener(ViewImage_Activity viewImage_activity) {
        this.activity = viewImage_activity;
    }

    @Override
    public void onDownloadComplete() {
        // A failure while dismissing only prints a stack trace, so the toast below still shows.
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Download Complete", 0).show();
    }

    @Override
    public void onError(Error error) {
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this.activity, "Download Failed", 0).show();
    }
}
