/*
 * Opens a saved status in the WhatsApp viewer when its row is tapped, provided the shared list is
 * non-empty and the holder is still bound. Unlike the picture list it sends SAVED true and del
 * "del", and it passes the current adapter position as pos.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class WhatsappOpenClickListener implements View.OnClickListener {
    public final WhatsappSavedAdapter.WhatsappSavedViewHolder holder;

    @Override
    public final void onClick(View view) {
        WhatsappSavedAdapter.WhatsappSavedViewHolder holder = this.holder;
        Objects.requireNonNull(holder);
        if (WhatsappSavedAdapter.statuses.size() != 0 && holder.getAdapterPosition() >= 0) {
            WhatsappStatusModel model = WhatsappSavedAdapter.statuses.get(holder.getAdapterPosition());
            // Stores the status's MIME type on the adapter; this can be null for an extension the
            // map does not know.
            holder.outer.mimeType = WhatsappSavedAdapter.getMimeType(model.getPath());
            Intent intent = new Intent(holder.outer.context, ViewWPImage_Activity.class);
            intent.putExtra("video", model.getPath());
            intent.putExtra("atype", "1");
            intent.putExtra("SAVED", true);
            intent.putExtra("pos", holder.getAdapterPosition());
            intent.putExtra("del", "del");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            holder.outer.context.startActivity(intent);
        }
    }

    public WhatsappOpenClickListener(WhatsappSavedAdapter.WhatsappSavedViewHolder holder) {
        this.holder = holder;
    }
}
