/*
 * Dialog button handler that deletes a saved status file. On success it removes the file's entry
 * from the adapter's shared statuses list and refreshes the rows; it then shows a toast with the
 * outcome.
 */
package app.status;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import app.helper.AppUtils;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final WhatsappSavedAdapter adapter;
    public final String path;
    public final int position;

    public DeleteFileListener(WhatsappSavedAdapter WhatsappSavedAdapter, String str, int i) {
        this.adapter = WhatsappSavedAdapter;
        this.path = str;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogs, int j) {
        File file = new File(this.path);
        // A path that no longer exists does nothing: no toast and no list change.
        if (file.exists()) {
            // Called before the delete is attempted, so it runs even when the delete fails.
            AppUtils.removeRecentFile(file);
            Context context;
            String message;
            if (file.delete()) {
                // position must still match the list index. Removing it shifts later items, and
                // notifyItemRangeChanged rebinds the rows from position up to the new size.
                WhatsappSavedAdapter.statuses.remove(this.position);
                this.adapter.notifyItemRemoved(this.position);
                this.adapter.notifyItemRangeChanged(this.position, WhatsappSavedAdapter.statuses.size());
                // Any path containing .mp4 is reported as a video; everything else is reported as
                // a photo.
                boolean isVideo = this.path.contains(".mp4");
                context = this.adapter.context;
                message = isVideo ? "Video Deleted" : "Photo Deleted";
            } else {
                context = this.adapter.context;
                message = "Delete Failed";
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
