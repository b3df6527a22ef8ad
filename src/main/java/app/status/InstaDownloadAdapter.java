/*
 * RecyclerView adapter over a list of local file paths of saved downloads. Each bind loads a
 * thumbnail with Glide, shows a play button for videos and attaches open, share and delete
 * listeners that hold the row's bind-time position. The open listener reports the index through
 * callback. The delete flow removes entries from paths directly, so the list passed in is the one
 * the adapter displays and edits.
 */
package app.status;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.OnIndexSelectedListener;
import video.downloader.storydownloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class InstaDownloadAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RequestBuilder request;
        InstaItemViewHolder viewHolder = (InstaItemViewHolder) holder;

        // audio files get a headphone placeholder instead of a thumbnail
        if (this.paths.get(position).contains(".mp3")) {
            RequestManager manager = Glide.with(this.context);
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.headphone);
            request = manager.asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(new RequestOptions().centerCrop());
        } else {
            request = Glide.with(this.context).load(this.paths.get(position)).apply(new RequestOptions().centerCrop()).transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(viewHolder.imageInsta);
        // Only paths containing ".mp4" show the play button, so "a.mp3" gets the headphone image
        // without one.
        if (paths.get(position).contains(".mp4")) {
            viewHolder.playButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playButton.setVisibility(View.GONE);
        }
        // The listeners hold the position as it was at bind time, so after the list changes they
        // are correct only once the rows are rebound.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));

        viewHolder.shareButton.setOnClickListener(new ShareItemListener(this, position));

        viewHolder.deleteButton.setOnClickListener(new DeleteConfirmListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each inflation overwrites currentView, so it holds the most recently inflated row.
        this.currentView = LayoutInflater.from(this.context).inflate(R.layout.item_instagram_download, viewGroup, false);
        return new InstaItemViewHolder(this.currentView);
    }

    public final Context context;
    public final ArrayList<String> paths;
    public final OnIndexSelectedListener callback;
    public View currentView;

    public InstaDownloadAdapter(Context context, ArrayList<String> paths, OnIndexSelectedListener callback) {
        this.context = context;
        this.paths = paths;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
