/*
 * Lays out the saved creations as square tiles in a list whose order is the order of paths. Glide
 * loads each tile's image straight from its path string. A tap passes that path as the intent data
 * to Share_Activity.
 */
package app.story.core.zenvolio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dpcreater.activity.CreaterDPCreation_Activity;
import video.downloader.storydownloader.dpcreater.activity.Share_Activity;

/**
 * Square tiles of the saved DP creations, two to a row. A tap opens Share_Activity on the file,
 * the same screen a new save opens, to share or delete it.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationViewHolder> {
    public final Activity activity;
    public final ArrayList<String> paths;

    public CreationAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        // The caller's list is kept by reference, so later changes to it appear only after the
        // adapter is notified.
        this.paths = paths;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_creation, parent, false);
        // Half the stored screen width makes a square for a two-column row, e.g. 1080 gives 540.
        // While the width is still 0 the layout's own height is kept.
        int side = CreaterDPCreation_Activity.screenWidth / 2;
        if (side > 0) {
            view.getLayoutParams().height = side;
        }
        return new CreationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        final String path = paths.get(position);
        Glide.with(activity).load(path).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, Share_Activity.class);
                // The path is wrapped as a Uri only to travel as intent data; Share_Activity reads
                // it back with getPath().
                intent.setData(Uri.parse(path));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
