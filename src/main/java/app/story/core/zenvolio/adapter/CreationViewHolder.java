/*
 * Holds the tile's image view, found once when the holder is created, so each bind skips the view
 * lookup.
 */
package app.story.core.zenvolio.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import video.downloader.storydownloader.R;

/**
 * One saved creation tile.
 */
public class CreationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public CreationViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.img_creation);
    }
}
