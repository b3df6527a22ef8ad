/*
 * RecyclerView adapter for the creator's item grid. Each row shows a circular-masked bucket image
 * and the item preview loaded by Glide, with a progress bar until the preview arrives. It also
 * shows a new badge on locked pro items and a border on the selected row. Taps go to
 * ItemClickListener, which updates selectedPosition and redraws the list. onCreateViewHolder
 * stores the parent context in VideoApplication.appContext, which binding then uses for Glide,
 * preferences and resources.
 */
package app.zenvolio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dpcreater.view.FrameLayoutMaskable;

public final class MediaAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * This is the backing list, and its size is the item count.
     */
    public final ArrayList<Item> items = new ArrayList<>();

    /**
     * This adapter position gets the border, and it starts at the first row.
     */
    public int selectedPosition = 0;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View findViewById = holder.itemView.findViewById(R.id.rel);

        // This row's background draws through a software layer.
        findViewById.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        FrameLayoutMaskable maskLayout = (FrameLayoutMaskable) holder.itemView.findViewById(R.id.mask_main);
        ImageView maskImage = (ImageView) holder.itemView.findViewById(R.id.mask_img_1);

        AppCompatImageView imageView2 = (AppCompatImageView) holder.itemView.findViewById(R.id.img);
        ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progres);
        AppCompatImageView newBadge = (AppCompatImageView) holder.itemView.findViewById(R.id.img_new);
        Item item = this.items.get(position);
        // Clearing first drops any mask left by an earlier bind of this recycled row, before the
        // circle mask is set.
        maskLayout.setMask(null);
        maskLayout.setMask(R.drawable.mask_circle);

        String path = VideoApplication.currentBucketName;
        // When no bucket name is set, the mask image keeps whatever the row showed before.
        if (path != null) {
            Glide.with(VideoApplication.appContext).load(path).into(maskImage);
        }
        RequestOptions requestOptions = new RequestOptions();
        // The bar is shown on every bind and hidden by ImageLoadListener once the preview is
        // ready.
        progressBar.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(VideoApplication.appContext);
        // Default request options are applied under the request manager's lock
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(requestOptions);
        }
        requestManager
                .load(item.preview)
                .listener(new ImageLoadListener(progressBar))
                .into(imageView2);

        // The "new" badge shows only for pro items whose preview key is not
        // true in MyPREFERENCES.
        boolean isSaved = VideoApplication.appContext.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).getBoolean(item.preview, false);
        if (!item.isPro || isSaved) {
            newBadge.setVisibility(View.GONE);
        } else {
            newBadge.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind ties the tap to this row's current item.
        imageView2.setOnClickListener(new ItemClickListener(this, holder, item));

        // getAdapterPosition can differ from position while changes are pending. It is also the
        // value ItemClickListener stores, so both sides compare the same thing.
        int adapterPosition = holder.getAdapterPosition();
        View relativeLayout = holder.itemView.findViewById(R.id.rel);
        if (selectedPosition == adapterPosition) {
            // Every other row has its background cleared, which removes a border left on a
            // recycled view.
            relativeLayout.setBackground(VideoApplication.appContext.getResources().getDrawable(R.drawable.border_txt));
        } else {
            relativeLayout.setBackground(null);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is set here before any bind, because binding reads it.
        VideoApplication.appContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demo, parent, false);
        return new ItemViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
