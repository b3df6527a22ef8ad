/*
 * Handles the Yes button of the album delete dialog. It empties the album's folder on disk and
 * removes the album from the adapter's list. It then refreshes the list, shows the empty-state
 * layout when no album is left, and confirms with a short snackbar.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Creation_Activity;

// Listener for confirm deletion - deletes all files in the selected album
public final class ConfirmDeleteAlbumListener implements DialogInterface.OnClickListener {
    public final Creation_Activity.FolderAdapter adapter;
    public final int position;

    /**
     * The index is fixed at construction, so it must still point at the same album when the dialog
     * is confirmed.
     */
    public ConfirmDeleteAlbumListener(Creation_Activity.FolderAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Creation_Activity.FolderAdapter folderAdapter = this.adapter;
        int albumPosition = this.position;
        File file = new File(folderAdapter.items.get(albumPosition).getFolderPath());
        if (file.exists()) {
            String[] list = file.list(); // get the names of the subfiles in the folder
            // list() returns null when the path is not a readable folder; then nothing is deleted,
            // but the album is still dropped from the list below.
            if (list != null) {
                for (String str : list) {
                    File child = new File(file, str);
                    child.delete();
                    // Each entry goes to AppUtils.removeRecentFile whether or not delete()
                    // succeeded; only direct entries are deleted, and the folder itself is left.
                    AppUtils.removeRecentFile(child);
                }
            }
        }
        folderAdapter.items.remove(albumPosition);
        folderAdapter.notifyDataSetChanged();
        if (folderAdapter.items.size() == 0)
            folderAdapter.creationActivity.noDataLayout.setVisibility(View.VISIBLE);

        // -1 is Snackbar.LENGTH_SHORT; the snackbar is anchored to the activity's content view.
        Snackbar snackbar = Snackbar.make(folderAdapter.activity.findViewById(android.R.id.content), folderAdapter.activity.getString(R.string.album_delete), -1);
        snackbar.show();
    }
}
