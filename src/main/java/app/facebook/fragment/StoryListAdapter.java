/*
 * Shows story rows in a RecyclerView. Each row loads its url as a Glide thumbnail, shows a play
 * icon for names containing ".mp4", and shows either a share area or a download button depending
 * on whether the saved file exists. Binding attaches four click listeners per row, which reach
 * back into the adapter's activity, item list and progress dialog.
 */
package app.facebook.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppUtils;

import java.io.File;
import java.util.ArrayList;

import video.downloader.storydownloader.R;
import com.bumptech.glide.Glide;

/**
 * Binds LinkPair rows. A row's fileName names its saved file ("story_" + fileName) and decides the
 * play icon, while its url is what UserStoryDownloadClickListener downloads.
 */
public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.StoryViewHolder> {

    /**
     * May be null, which getItemCount reports as zero rows; binding reads entries by position.
     */
    public ArrayList<LinkPair> items;
    /**
     * Context for inflation, Glide loads, the connectivity service, and the listeners' dialogs and
     * intents.
     */
    public Activity activity;
    /**
     * Set by UserStoryDownloadClickListener for each download and read by DownloadProgressUpdater. A newer
     * download replaces the dialog held here.
     */
    public ProgressDialog progressDialog;

    public StoryListAdapter(Activity activity, ArrayList<LinkPair> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so its layout params apply.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.items_facebook_view, parent, false);
        return new StoryViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        try {
            // Each part has its own try, so a failed thumbnail does not stop the share and
            // download state or the listeners from being set.
            try {
                // For example, a name like "abc.mp4" shows the play icon and "abc.jpg" hides it.
                if (items.get(position).fileName.contains(".mp4")) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }
                // Glide ties the load to the activity's lifecycle and replaces any earlier load
                // into the same recycled ImageView.
                Glide.with(activity).load(items.get(position).url).into(holder.thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // This is the same "story_" + fileName name the download writes and the share opens.
                // Exactly one of the share layout or the download button is visible.
                if (new File(AppUtils.downloadFolderPath, "story_" + items.get(position).fileName).exists()) {
                    holder.shareLayout.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.GONE);
                } else {
                    holder.shareLayout.setVisibility(View.GONE);
                    holder.downloadButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Listeners are replaced on every bind, so a recycled holder carries the position it
            // was last bound to.
            holder.downloadButton.setOnClickListener(new UserStoryDownloadClickListener(this, position, holder));

            holder.instagramShareButton.setOnClickListener(new ShareClickListener(this, position));

            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position, holder));

            holder.itemView.setOnClickListener(new StoryOpenListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when there is an active network and it reports being connected; no active network
     * gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It looks up the row
     * views once, so binding does not repeat findViewById.
     */
    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView downloadButton;
        public AppCompatImageView thumbnail;
        public AppCompatImageView playIcon;
        public LinearLayout shareLayout;
        public AppCompatImageView instagramShareButton;
        public AppCompatImageView deleteButton;

        public StoryViewHolder(View itemView) {
            super(itemView);
            downloadButton = itemView.findViewById(R.id.tv_download);
            thumbnail = itemView.findViewById(R.id.pcw);
            playIcon = itemView.findViewById(R.id.iv_play);
            shareLayout = itemView.findViewById(R.id.llshare);
            instagramShareButton = itemView.findViewById(R.id.shareinsta);
            deleteButton = itemView.findViewById(R.id.deleteinsta);
        }
    }

}
