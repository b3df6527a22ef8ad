/*
 * Receives the result of one download started from the story list. On success, it adds the saved
 * file to the recent list, toggles the row's views and shows a toast. On failure, it toggles the
 * views the other way and shows a failure toast. Both paths close the adapter's shared progress
 * dialog if it is showing.
 */
package app.facebook.fragment;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import app.helper.AppUtils;
import com.downloader.OnDownloadListener;

public class DownloadCallback implements OnDownloadListener {
    public final StoryListAdapter adapter;
    public final String path;
    public final String fileName;
    public final LinearLayout progressLayout;
    public final ImageView imageView;

    public DownloadCallback(StoryListAdapter adapter, String path, String fileName, LinearLayout progressLayout, ImageView imageView) {
        this.adapter = adapter;
        this.path = path;
        this.fileName = fileName;
        this.progressLayout = progressLayout;
        this.imageView = imageView;
    }


    @Override
    public void onDownloadComplete() {
        // path and fileName are joined with no separator, so path must end with one; "/dl/" and
        // "a.mp4" give "/dl/a.mp4".
        AppUtils.addRecentFile(new File(this.path + this.fileName));
        try {
            // In onDownloadComplete(), the progress layout is shown and the image hidden. onError() does the reverse.
            this.progressLayout.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            ProgressDialog progressDialog = this.adapter.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this.adapter.activity, "Download Completed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(com.downloader.Error error) {
        try {
            this.progressLayout.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            // A local reference is read once, so the null check and isShowing act on the same
            // dialog.
            ProgressDialog progressDialog = this.adapter.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this.adapter.activity, "Download Failed", Toast.LENGTH_SHORT).show();
    }
}
