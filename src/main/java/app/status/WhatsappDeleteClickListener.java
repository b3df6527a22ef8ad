/*
 * Handles the delete button on a saved WhatsApp status row. It flags the fragment's first load as
 * pending. Then, if the shared list is non-empty and the holder is still bound, it shows a yes/no
 * prompt that cannot be cancelled. The yes button passes the adapter, the status path and its
 * position to DeleteFileListener.
 */
package app.status;

import android.view.View;

import java.util.Objects;

import app.instagram.WhatsappStatusFragment;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class WhatsappDeleteClickListener implements View.OnClickListener {
    public final WhatsappSavedAdapter.WhatsappSavedViewHolder holder;

    @Override
    public final void onClick(View view) {
        WhatsappSavedAdapter.WhatsappSavedViewHolder holder = this.holder;
        Objects.requireNonNull(holder);
        // This flag is set before the checks, so even an ignored tap marks the load as pending.
        WhatsappStatusFragment.firstLoadPending = true;
        // getAdapterPosition returns a negative value once the holder is no longer bound, and such
        // taps are ignored.
        if (WhatsappSavedAdapter.statuses.size() != 0 && holder.getAdapterPosition() >= 0) {
            WhatsappStatusModel model = WhatsappSavedAdapter.statuses.get(holder.getAdapterPosition());
            WhatsappSavedAdapter adapter = holder.outer;
            String path = model.getPath();
            int adapterPosition = holder.getAdapterPosition();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            builder.setPositiveButton(R.string.yes, new DeleteFileListener(adapter, path, adapterPosition));
            builder.setNegativeButton(R.string.no, StatusDeleteDismissListener.INSTANCE);
            builder.setCancelable(false);
            builder.show();
        }
    }

    public WhatsappDeleteClickListener(WhatsappSavedAdapter.WhatsappSavedViewHolder holder) {
        this.holder = holder;
    }
}
