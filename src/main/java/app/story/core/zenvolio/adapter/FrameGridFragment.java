/*
 * Builds one pager page: a fragment that reads its category index from its arguments and takes
 * that category's frames from the shared VideoApplication.cachedList. It shows them in a
 * three-column grid of square tiles. Tapping a tile opens DPMainCreater_Activity with the frame's
 * preview, its pro flag and the category.
 */
package app.story.core.zenvolio.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.creater.models.MediaBucket;
import app.creater.models.MediaCollection;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;
import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;

/**
 * A three-column grid of the frames of one category (VideoApplication.cachedList at the page's
 * index). A tap opens the editor with that frame.
 */
public class FrameGridFragment extends Fragment {
    /**
     * The same string also names the category extra sent to the editor in onClick.
     */
    public static final String ARG_CATEGORY = "Position_Category";

    /**
     * The index goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment; a constructor parameter would be lost then.
     */
    public static FrameGridFragment newInstance(int category) {
        FrameGridFragment fragment = new FrameGridFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame_grid, container, false);
        // Missing arguments fall back to the first category.
        int category = getArguments() == null ? 0 : getArguments().getInt(ARG_CATEGORY);
        List<MediaCollection> frames = new ArrayList<>();
        // If the cache is not loaded, or is too short for the index (4 categories and index 5,
        // say), the grid gets the empty list and shows no tiles.
        if (VideoApplication.cachedList != null && category < VideoApplication.cachedList.size()) {
            frames = ((MediaBucket) VideoApplication.cachedList.get(category)).mediaCollections;
        }
        RecyclerView grid = view.findViewById(R.id.frame_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(new FrameAdapter(frames, category));
        return view;
    }

    /**
     * The frame tiles of one category.
     */
    public static class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<MediaCollection> frames;
        public final int category;

        public FrameAdapter(List<MediaCollection> frames, int category) {
            this.frames = frames;
            this.category = category;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            // A third of the stored screen width matches the three grid columns, e.g. 1080 gives
            // 360-pixel squares. A width of 0 leaves the layout's height.
            int side = DPTabsActivity.screenWidth / 3;
            if (side > 0) {
                view.getLayoutParams().height = side;
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as a
            // plain holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MediaCollection frame = frames.get(position);
            // The image view is looked up on every bind, because the plain holder keeps no
            // reference to it.
            ImageView image = holder.itemView.findViewById(R.id.img_frame);
            Glide.with(image).load(frame.preview).into(image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), DPMainCreater_Activity.class);
                    // The editor receives the preview reference under "link", not a decoded image.
                    intent.putExtra("link", frame.preview);
                    intent.putExtra("isPro", frame.isPro);
                    intent.putExtra("Position_Category", category);
                    view.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
