/*
 * View holder for one story-tray row that caches the name text, the circular profile image and the
 * clickable root layout TrayUserAdapter fills and wires on each bind.
 */
package app.status;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import video.downloader.storydownloader.R;

public class TrayUserViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout layout;
    public final CircleImageView storyIcon;
    public final TextView nameView;

    public TrayUserViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.real_name);
        storyIcon = view.findViewById(R.id.story_icon);
        layout = view.findViewById(R.id.RLStoryLayout);
    }
}
