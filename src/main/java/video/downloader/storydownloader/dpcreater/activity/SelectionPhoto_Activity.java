/*
 * A gallery picker screen. onCreate resets the application's media selection to a limit of one and
 * loads the gallery buckets. It builds a folder entry for each non-empty bucket and fills two
 * lists, folders in the sliding panel and the photo grid of the first folder. Picking a folder
 * refills the grid through showFolder. Picking a photo records it in the application's mediaList
 * and finishes with its path. Back finishes with RESULT_CANCELED.
 */
package video.downloader.storydownloader.dpcreater.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.creater.listeners.SelectionBackClickListener;
import app.ui.common.ImageData;
import app.ui.common.ItemClickListener;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dpcreater.VerticalSlidingPanel;

/**
 * Picks one photo from the device gallery. The folder list sits in a sliding panel above a grid
 * of the chosen folder's photos; a tap on a photo returns RESULT_OK with "imgUrl" = its path.
 */
public class SelectionPhoto_Activity extends AppCompatActivity {
    public VideoApplication application;
    /**
     * Runs in parallel with folders: index i of each refers to the same gallery bucket, and
     * showFolder relies on that.
     */
    public final ArrayList<String> bucketIds = new ArrayList<>();
    public final ArrayList<ImageData> folders = new ArrayList<>();
    public final ArrayList<ImageData> photos = new ArrayList<>();
    public VerticalSlidingPanel panel;
    public TextView folderName;
    public ImageDataAdapter photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_photo);
        application = (VideoApplication) getApplication();
        // The selection shared through VideoApplication starts empty on each visit and may hold
        // one photo.
        application.mediaList.clear();
        application.maxCount = 1;
        findViewById(R.id.back).setOnClickListener(new SelectionBackClickListener(this));
        panel = findViewById(R.id.panel_folders);
        folderName = findViewById(R.id.txt_folder);
        folderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                panel.toggle();
            }
        });
        // If loading fails, bucketMap may be unset, and the null check below keeps the folder list
        // empty.
        try {
            application.loadGalleryBuckets();
        } catch (Exception e) {
            // No readable gallery (no permission or no media store): the lists stay empty.
            e.printStackTrace();
        }
        if (application.bucketMap != null) {
            for (String bucketId : application.bucketMap.keySet()) {
                ArrayList<ImageData> items = application.getBucketItems(bucketId);
                // Buckets with no items get no folder entry and no id, which keeps the two lists
                // aligned.
                if (items.isEmpty()) {
                    continue;
                }
                ImageData folder = new ImageData();
                // The folder row uses the bucket's first photo as its thumbnail and that photo's
                // folder name as its label.
                folder.imagePath = items.get(0).imagePath;
                folder.folderName = items.get(0).folderName;
                folder.imageCount = items.size();
                bucketIds.add(bucketId);
                folders.add(folder);
            }
        }
        RecyclerView folderList = findViewById(R.id.rv_folders);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(new ImageDataAdapter(folders, true, new ItemClickListener<ImageData>() {
            @Override
            public void onItemClick(View view, ImageData item) {
                // The index is found by looking the tapped entry up in folders, and it selects the
                // bucket id at the same position.
                showFolder(folders.indexOf(item));
                panel.collapse();
            }
        }));
        RecyclerView photoGrid = findViewById(R.id.rv_photos);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new ImageDataAdapter(photos, false, new ItemClickListener<ImageData>() {
            @Override
            public void onItemClick(View view, ImageData item) {
                // With maxCount 1, only the first pick is added; the screen finishes after it
                // anyway.
                if (application.mediaList.size() < application.maxCount) {
                    application.mediaList.add(item);
                }
                // The caller gets the file path under "imgUrl", not a content Uri.
                setResult(RESULT_OK, new Intent().putExtra("imgUrl", item.imagePath));
                finish();
            }
        });
        photoGrid.setAdapter(photoAdapter);
        // This runs after photoAdapter is assigned, because showFolder notifies it. With no
        // folders the grid stays empty and the label keeps its layout text.
        showFolder(0);
    }

    /**
     * Shows the photos of the folder at the given index of the folder list.
     */
    public void showFolder(int index) {
        // The grid's list is cleared first, so an out-of-range index leaves an empty grid rather
        // than the previous folder.
        photos.clear();
        if (index >= 0 && index < bucketIds.size()) {
            photos.addAll(application.getBucketItems(bucketIds.get(index)));
            folderName.setText(folders.get(index).folderName);
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The caller sees a cancel without the "imgUrl" extra.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Rows of the folder list (thumbnail, name and count) or tiles of the photo grid.
     */
    public static class ImageDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<ImageData> items;
        /**
         * Chooses both the row layout and whether the name and count label is filled. The same
         * class serves the folder list and the photo grid.
         */
        public final boolean folderRows;
        public final ItemClickListener<ImageData> listener;

        public ImageDataAdapter(ArrayList<ImageData> items, boolean folderRows, ItemClickListener<ImageData> listener) {
            this.items = items;
            this.folderRows = folderRows;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = folderRows ? R.layout.item_gallery_folder : R.layout.item_gallery_photo;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ImageData item = items.get(position);
            ImageView thumb = holder.itemView.findViewById(R.id.img_thumb);
            Glide.with(thumb).load(item.imagePath).into(thumb);
            // Only the folder layout has the name view; photo tiles show just the thumbnail.
            if (folderRows) {
                ((TextView) holder.itemView.findViewById(R.id.txt_folder_name)).setText(item.folderName + " (" + item.imageCount + ")");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
