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

/**
 * Lists saved files by path. The click, share and delete listeners read and change this same paths
 * list.
 */
public class InstaDownloadAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        i.d.a.s_2 request;
        InstaItemViewHolder viewHolder = (InstaItemViewHolder) holder;

        // audio files get a headphone placeholder instead of a thumbnail
        if (this.paths.get(position).contains(".mp3")) {
            i.d.a.u manager = i.d.a.b.f(this.context);
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.headphone);
            request = manager.k().E(drawable).a(i.d.a.c0.g_2.v(i.d.a.y.x.y.a_3)).a(new i.d.a.c0.g_2().e());
        } else {
            request = i.d.a.b.f(this.context).n(this.paths.get(position)).a(new i.d.a.c0.g_2().e()).H(i.d.a.y.z.f.c.b());
        }
        request.A(viewHolder.imageInsta);
        // Only paths containing ".mp4" get a play button. The text may match anywhere in the path,
        // not just at the end.
        if (paths.get(position).contains(".mp4")) {
            viewHolder.playButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playButton.setVisibility(View.GONE);
        }
        // Listeners keep the bind-time position. Deleting rebinds every row, so those positions
        // stay current.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));

        viewHolder.shareButton.setOnClickListener(new ShareItemListener(this, position));

        viewHolder.deleteButton.setOnClickListener(new DeleteConfirmListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // currentView is replaced on every inflation, so it holds the latest row.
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
