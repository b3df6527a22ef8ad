/*
 * Downloads a story row into the download folder as "story_" + fileName, the name the adapter
 * checks and ShareClickListener shares. With a network, it shows a non-cancelable progress dialog
 * stored on the adapter, which DownloadProgressUpdater fills with percents. Completion goes to
 * DownloadCallback. Without a network, it only shows a toast.
 */
package app.facebook.fragment;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.helper.AppUtils;
import com.downloader.request.DownloadRequest;
import com.downloader.PRDownloader;

public final class UserStoryDownloadClickListener implements View.OnClickListener {

    public final StoryListAdapter adapter;
    public final int position;
    public final StoryListAdapter.StoryViewHolder holder;

    public UserStoryDownloadClickListener(StoryListAdapter adapter, int position, StoryListAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.isNetworkAvailable()) {
            String downloadUrl = adapter.items.get(position).url;
            String folderPath = AppUtils.downloadFolderPath;
            String fileName = "story_" + adapter.items.get(position).fileName;
            LinearLayout shareLayout = holder.shareLayout;
            ImageView downloadButton = holder.downloadButton;
            (adapter.progressDialog = new ProgressDialog(adapter.activity)).setMessage("Downloading...");
            adapter.progressDialog.setCancelable(false);
            adapter.progressDialog.show();
            DownloadRequest request = PRDownloader.download(downloadUrl, folderPath, fileName).build();
            // The start and pause callbacks do nothing; visible progress comes only from
            // DownloadProgressUpdater.
            request.setOnStartOrResumeListener(NoOpCallbackListener.INSTANCE);
            request.setOnPauseListener(NoOpPauseListener.INSTANCE);
            request.setOnProgressListener(new DownloadProgressUpdater(adapter));
            // DownloadCallback receives the file location and this row's views as captured at
            // click time.
            request.start(new DownloadCallback(adapter, folderPath, fileName, shareLayout, downloadButton));
        } else {
            Toast.makeText(adapter.activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
