/*
 * Click handler for an album's delete control. It counts the click and, while the adapter still
 * has albums, opens a Yes/No dialog. Yes runs ConfirmDeleteAlbumListener for the same index, and
 * No runs CreationDialogDismissListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Creation_Activity;

// Asks for confirmation before deleting an album
public final class DeleteAlbumListener implements View.OnClickListener {
    public final Creation_Activity.FolderAdapter adapter;
    public final int position;

    public DeleteAlbumListener(Creation_Activity.FolderAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Creation_Activity.FolderAdapter folderAdapter = this.adapter;
        int i = this.position;
        AppUtils.clickCount++;
        try {
            if (folderAdapter.items.size() != 0) {
                AlertDialog.Builder b = new AlertDialog.Builder(folderAdapter.activity);
                b.setMessage("Are you sure want to delete this album?");
                b.setPositiveButton("Yes", new ConfirmDeleteAlbumListener(folderAdapter, i));
                b.setNegativeButton("No", new CreationDialogDismissListener(folderAdapter));
                // Not cancelable, so the dialog closes only through Yes or No.
                b.setCancelable(false);

                // Not shown while the activity is finishing; any failure building or showing the
                // dialog is caught and printed below.
                if (!folderAdapter.activity.isFinishing())
                    b.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
