/*
 * Completion callback for one story download started by InstaStoryAdapter.downloadStory. It holds
 * the target directory and file name together with the row's downloaded-marker layout and download
 * button. On success it records the file as recent, shows the marker and hides the button; on
 * error it does the reverse. Either way it closes the adapter's progress dialog if that dialog is
 * showing, then toasts the outcome even when the view updates throw.
 */
package app.status;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import app.helper.AppUtils;

public class DownloadResultCallback implements OnDownloadListener {

    public final InstaStoryAdapter adapter;
    public final String directory;
    public final String fileName;
    public final LinearLayout layout;
    public final ImageView imageView;

    public DownloadResultCallback(InstaStoryAdapter adapter, String directory, String fileName, LinearLayout layout, ImageView imageView) {
        this.adapter = adapter;
        this.directory = directory;
        this.fileName = fileName;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onDownloadComplete() {
        try {
            // The directory and file name are joined by plain concatenation, so the directory must
            // end with a separator, as storageDir does.
            AppUtils.addRecentFile(new File(this.directory + this.fileName));
            this.layout.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            ProgressDialog progressDialog = this.adapter.progressDialog;
            // The adapter replaces this field on each download, so this dismisses whichever dialog
            // is current when the callback fires.
            if (progressDialog != null && progressDialog.isShowing()) {
                this.adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this.adapter.context, "Download Complete", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Error error) {
        try {
            this.layout.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            ProgressDialog progressDialog = this.adapter.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this.adapter.context, "Download Failed", Toast.LENGTH_SHORT).show();
    }
}
