/*
 * Shows story owners in a RecyclerView, one cell per StoryItem in stories, each with a round
 * Glide-loaded image and a shortened name. Tapping the image hands that item to a
 * StoryClickListener, which reaches the host. The stories list is public and read again on each
 * bind, so a caller that replaces or changes it must notify the adapter.
 */
package app.facebook.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import video.downloader.storydownloader.R;
import com.bumptech.glide.Glide;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public StoryAdapterHost host;
    public ArrayList<StoryItem> stories = new ArrayList<>();

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView username;

        public StoryViewHolder(View view) {
            super(view);
            this.avatar = (CircleImageView) view.findViewById(R.id.dp);
            this.username = (TextView) view.findViewById(R.id.username);
        }
    }

    public StoryAdapter(Context context, StoryAdapterHost host) {
        this.context = context;
        this.host = host;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        StoryItem storyItem = this.stories.get(position);
        Glide.with(this.context).load(storyItem.videoUrl).into(storyViewHolder.avatar);
        String name = storyItem.fileName;
        if (name == null) {
            name = "";
        }
        // Names longer than 10 characters keep their first 9 plus "...", so "abcdefghijkl" (12)
        // shows "abcdefghi...". A name of exactly 10 shows whole, and a null name shows empty.
        storyViewHolder.username.setText(name.length() > 10 ? (String) name.substring(0, 9).concat("...") : name);
        // A new listener is set on each bind, so a recycled row never keeps the click target of
        // its previous item.
        storyViewHolder.avatar.setOnClickListener(new StoryClickListener(this, storyItem));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.story_item, viewGroup, false));
    }

    public int getItemCount() {
        return this.stories.size();
    }
}
