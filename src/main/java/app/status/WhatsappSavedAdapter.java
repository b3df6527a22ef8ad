/*
 * Binds the saved WhatsApp statuses to a recycler list. The list lives in a static field shared
 * with the row click listeners, which read it by adapter position, so creating a new adapter
 * replaces the list they all see. Each row loads its thumbnail with Glide, center-cropped with
 * rounded corners, and shows a play icon for video. Each holder wires its share, delete and open
 * listeners once, when it is created.
 */
package app.status;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_Whatsapp;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public class WhatsappSavedAdapter extends RecyclerView.Adapter<WhatsappSavedAdapter.WhatsappSavedViewHolder> {

    /**
     * Refreshed on every getItemCount call.
     */
    public int itemCount;
    public final Activity_Whatsapp activity;
    public final Context context;
    /**
     * Holds the last MIME type computed; each bind and each open click overwrites it.
     */
    public String mimeType;
    /**
     * Static, so it is shared by every adapter instance and by the click listeners.
     */
    public static ArrayList<WhatsappStatusModel> statuses;

    public class WhatsappSavedViewHolder extends RecyclerView.ViewHolder {

        // Lets the click listeners reach the adapter that owns this holder.
        public final WhatsappSavedAdapter outer = WhatsappSavedAdapter.this;

        public final ImageView thumbnail;
        public final ImageView playIcon;

        public final ImageView shareButton;

        /**
         * Despite its name, this button is wired to WhatsappDeleteClickListener.
         */
        public final ImageView downloadButton;

        public WhatsappSavedViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imageView);
            this.playIcon = view.findViewById(R.id.iv_play);
            this.shareButton = view.findViewById(R.id.img_btn_share);
            // The listeners are created once per holder and read the position when clicked, so
            // recycled rows act on their current item.
            this.shareButton.setOnClickListener(new StatusShareListener(this));
            this.downloadButton = view.findViewById(R.id.img_btn_download);
            this.downloadButton.setOnClickListener(new WhatsappDeleteClickListener(this));
            this.itemView.setOnClickListener(new WhatsappOpenClickListener(this));
        }

    }

    public WhatsappSavedAdapter(Context context, ArrayList<WhatsappStatusModel> arrayList) {
        this.activity = new Activity_Whatsapp();
        this.context = context;
        WhatsappSavedAdapter.statuses = arrayList;
    }

    @Override
    public WhatsappSavedAdapter.WhatsappSavedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_whatsapp_saved_pictures, viewGroup, false);
        return new WhatsappSavedAdapter.WhatsappSavedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WhatsappSavedViewHolder whatsappSavedViewHolder, int position) {
        WhatsappStatusModel whatsappStatusModel = statuses.get(position);
        // The tags store the position at bind time, while the listeners look up getAdapterPosition
        // when clicked.
        whatsappSavedViewHolder.downloadButton.setTag(position);
        whatsappSavedViewHolder.shareButton.setTag(position);
        whatsappSavedViewHolder.itemView.setTag(position);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(whatsappStatusModel.getPath());
        RequestOptions options = new RequestOptions();
        BitmapTransformation[] transformations = {new CenterCrop(), new RoundedCorners(10)};
        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the cropped
        // image.
        requestBuilder.apply(options.transform(new MultiTransformation<>(transformations))).transition(DrawableTransitionOptions.withCrossFade()).into(whatsappSavedViewHolder.thumbnail);
        mimeType = getMimeType(whatsappStatusModel.getPath());
        // With no known MIME type, any path not ending in .jpg or .png counts as video; for
        // example, a name with no extension gets the play icon.
        if (TextUtils.isEmpty(mimeType)) {
            if (!whatsappStatusModel.getPath().endsWith(".jpg") && !whatsappStatusModel.getPath().endsWith(".png")) {
                whatsappSavedViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                whatsappSavedViewHolder.playIcon.setVisibility(View.GONE);
            }
        } else if (mimeType.contains("video")) {
            whatsappSavedViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            whatsappSavedViewHolder.playIcon.setVisibility(View.GONE);
        }
    }

    /**
     * getFileExtensionFromUrl returns an empty string rather than null when it finds no extension,
     * and the map then returns null for it.
     */
    public static String getMimeType(String str) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        if (fileExtensionFromUrl != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        itemCount = statuses.size();
        return itemCount;
    }
}
