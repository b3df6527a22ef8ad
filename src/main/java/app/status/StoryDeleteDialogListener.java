/*
 * Performs the deletion confirmed in the story delete prompt. It rebuilds the saved file name from
 * the item's media type and id, drops the file from the recent list, deletes it from the adapter's
 * storage folder, and then puts the row back to showing its download button. The name must match
 * the one StoryDownloadClickListener builds, or the file is not found.
 */
package app.status;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;
import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.model.Item_Model;

public final class StoryDeleteDialogListener implements DialogInterface.OnClickListener {
    public final InstaStoryAdapter host;
    public final Item_Model item;
    public final InstaStoryViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InstaStoryAdapter host = this.host;
        Item_Model item = this.item;
        InstaStoryViewHolder holder = this.holder;
        Objects.requireNonNull(host);
        File file;
        // Media type 2 maps to story_<id>.mp4 and every other type maps to story_<id>.png; for
        // example, id 123 of type 2 gives story_123.mp4.
        if (item.getMedia_type() == 2) {
            file = new File(host.storageDir, new StringBuilder("story_").append(item.getId()).append(".mp4").toString());
        } else {
            file = new File(host.storageDir, new StringBuilder("story_").append(item.getId()).append(".png").toString());
        }
        // A missing file is skipped, but the row is still reset and the adapter refreshed below.
        if (file.exists()) {
            AppUtils.removeRecentFile(file);
            file.delete();
        }
        holder.downloadLayout.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.VISIBLE);
        host.notifyDataSetChanged();
    }

    public StoryDeleteDialogListener(InstaStoryAdapter host, Item_Model item, InstaStoryViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }
}
