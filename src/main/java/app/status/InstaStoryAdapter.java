/*
 * RecyclerView adapter for story items fetched from the network, each previewed from its first
 * image candidate. Each bind checks storageDir for story_<id>.mp4 (media type 2) or story_<id>.png
 * and shows either the downloaded marker or the download button. The download, share, delete and
 * open listeners receive the item itself. downloadStory shows a blocking progress dialog and
 * starts a PRDownloader request, and a DownloadResultCallback then updates the row and closes the
 * dialog.
 */
package app.status;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;
import java.util.ArrayList;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.Candidates_Model;
import video.downloader.storydownloader.model.Item_Model;

public class InstaStoryAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InstaStoryViewHolder viewHolder = (InstaStoryViewHolder) holder;
        Item_Model item = this.stories.get(position);
        try {
            // media type 2 is a video
            if (item.getMedia_type() == 2) {
                viewHolder.playButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playButton.setVisibility(View.GONE);
            }
            // A missing or empty candidate list throws here; the catch absorbs it so the download
            // state and listeners below are still bound.
            Glide.with(this.context).load(((Candidates_Model) item.getImage_versions2().getCandidates().get(0)).getUrl()).into(viewHolder.storyImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This name must match the one StoryShareListener builds, or a saved story would show as
        // not downloaded; for id 42 with type 1 the check is storageDir/story_42.png.
        try {
            if (item.getMedia_type() == 2) {
                if (!new File(this.storageDir, "story_" + item.getId() + ".mp4").exists()) {
                    viewHolder.downloadLayout.setVisibility(View.GONE);
                    viewHolder.downloadButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.downloadLayout.setVisibility(View.VISIBLE);
                    viewHolder.downloadButton.setVisibility(View.GONE);
                }
            } else if (!new File(this.storageDir, "story_" + item.getId() + ".png").exists()) {
                viewHolder.downloadLayout.setVisibility(View.GONE);
                viewHolder.downloadButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadLayout.setVisibility(View.VISIBLE);
                viewHolder.downloadButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listeners hold the item rather than a position, so they stay correct if the list
        // shifts.
        viewHolder.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, item, viewHolder));

        viewHolder.shareButton.setOnClickListener(new StoryShareListener(this, item));

        viewHolder.deleteButton.setOnClickListener(new StoryDeleteClickListener(this, item, viewHolder));

        viewHolder.itemView.setOnClickListener(new StoryOpenClickListener(this, item));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.items_whatsapp_statuses_view, viewGroup, false);
        return new InstaStoryViewHolder(inflate);
    }

    /**
     * The directory and file name must join to the path the bind checks, because the result
     * callback concatenates them to record the file.
     */
    public void downloadStory(final String url, final String directory, final String fileName, final LinearLayout layout, final ImageView imageView) {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("Downloading...");
        // The dialog cannot be cancelled, so it stays up until DownloadResultCallback dismisses it
        // on completion or error.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();

        DownloadRequestBuilder Download = PRDownloader.download(url, directory, fileName);
        DownloadRequest dl = Download.build();
        // Start, resume and pause events go to no-op listeners; progress is reported to
        // DownloadProgressListener.
        dl.setOnStartOrResumeListener(NoOpCallback.INSTANCE);
        dl.setOnPauseListener(NoOpDownloadListener.INSTANCE);

        final DownloadResultCallback pendingCallback = new DownloadResultCallback(this, directory, fileName, layout, imageView);

        dl.setOnProgressListener(new DownloadProgressListener(InstaStoryAdapter.this));
        // PRDownloader runs the request asynchronously, and exactly one of the callback's complete
        // or error methods ends it.
        dl.start(pendingCallback);
    }

    public ProgressDialog progressDialog;
    public final Context context;
    public final ArrayList<Item_Model> stories;
    /**
     * Built from the external storage root and ending in a slash, which the string concatenation
     * in DownloadResultCallback depends on.
     */
    public final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Download/All Video Downloader/Insta_Saver/";

    public InstaStoryAdapter(Context context2, ArrayList<Item_Model> arrayList) {
        super();
        this.context = context2;
        this.stories = arrayList;
    }

    @Override
    public int getItemCount() {
        ArrayList<Item_Model> arrayList = this.stories;
        // A null story list counts as empty.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * True only when an active network exists and reports connected; getActiveNetworkInfo returns
     * null when there is none. "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
     */
    public final boolean hasNetworkConnection() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
