/*
 * Confirms deletion of a saved story. The file named "story_" plus the item's file name in the
 * download folder is removed from the recent list and deleted. The row then goes back to its
 * download state and the adapter is redrawn.
 */
package app.facebook.fragment;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

import app.helper.AppUtils;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final StoryListAdapter adapter;
    public final int position;
    public final StoryListAdapter.StoryViewHolder holder;

    public DeleteConfirmListener(StoryListAdapter adapter, int position, StoryListAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // position must still index adapter.items. The "story_" prefix matches the name
        // StoryOpenListener looks for.
        File file = new File(AppUtils.downloadFolderPath, "story_" + adapter.items.get(position).fileName);
        if (file.exists()) {
            // Removed via AppUtils.removeRecentFile before the file itself is deleted.
            AppUtils.removeRecentFile(file);
            file.delete();
        }
        // The icons are swapped whether or not a file existed.
        holder.shareLayout.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.VISIBLE);
        dialog.dismiss();
        adapter.notifyDataSetChanged();
    }
}
