/*
 * Confirmation handler that deletes the file behind one InstaDownloadAdapter row and then removes
 * the row. It unregisters the file from the recent list, deletes it and asks the media scanner to
 * rescan the path. It then shows a snackbar worded by file type, drops the path and refreshes the
 * list.
 */
package app.status;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;

public final class DeleteItemDialogListener implements DialogInterface.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;
    public final View itemView;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        View itemView = this.itemView;
        // The position was captured when the row was bound and indexes paths directly, so it must
        // still be in range when the dialog is confirmed.
        File file = new File(adapter.paths.get(position));
        // The row is removed from the list even when the file no longer exists, but stays when
        // the delete fails.
        if (file.exists()) {
            AppUtils.removeRecentFile(file);
            if (!file.delete()) {
                return;
            }
            String path = String.valueOf(file);
            MediaScannerConnection.scanFile(adapter.context, new String[]{path}, null, MediaScanListener.INSTANCE);
        }
        Context context;
        int message;
        // This is a substring test: any path containing ".mp4" gets the video message, and
        // everything else gets the photo message, so "song.mp3" shows photo_delete.
        if (adapter.paths.get(position).contains(".mp4")) {
            context = adapter.context;
            message = R.string.video_delete;
        } else {
            context = adapter.context;
            message = R.string.photo_delete;
        }
        // -1 is the value of Snackbar.LENGTH_SHORT.
        Snackbar.make(itemView, context.getString(message), -1).show();
        adapter.paths.remove(position);
        // A full refresh rebinds every row, which also gives the remaining rows fresh listeners
        // that hold their shifted positions.
        adapter.notifyDataSetChanged();
    }

    public DeleteItemDialogListener(InstaDownloadAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = view;
    }
}
