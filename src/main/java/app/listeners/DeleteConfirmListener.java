/*
 * Confirmed deletion of one entry in the creations list. It deletes the file, drops it from the
 * recent-files record, asks the media scanner to rescan the path, shows a video or photo message,
 * removes the entry from the adapter's list and shows the empty-state view when the list becomes
 * empty.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ImageCreation_Activity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ImageCreation_Activity.ImageAdapter adapter;
    public final int position;
    public DeleteConfirmListener(ImageCreation_Activity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ImageCreation_Activity.ImageAdapter imageAdapter = this.adapter;
        int itemPosition = this.position;
        Objects.requireNonNull(imageAdapter);
        // The file is found through the position captured when the listener was created.
        File file = new File(imageAdapter.paths.get(itemPosition));
        // A missing file skips only the disk, recent-files and scanner steps; the entry is still
        // removed from the list and the message is still shown.
        if (file.exists()) {
            file.delete();
            AppUtils.removeRecentFile(file);
            String filePath = String.valueOf(file);
            // The scan tells the media store that the path changed, so galleries stop listing the
            // deleted file.
            MediaScannerConnection.scanFile(imageAdapter.activity, new String[]{filePath}, null, MediaScanListener.INSTANCE);
        }

        View contentView;
        // The path is read before the removal below. Any path containing ".mp4", such as clip.mp4,
        // gets the video message; other paths, such as a.jpg, get the photo message.
        if (imageAdapter.paths.get(itemPosition).contains(".mp4")) {
            contentView = imageAdapter.creationActivity.findViewById(android.R.id.content);
            Activity hostActivity = imageAdapter.activity;
            Snackbar.make(contentView, hostActivity.getString(R.string.video_delete), -1).show();
        } else {
            View photoContentView = imageAdapter.creationActivity.findViewById(android.R.id.content);
            Activity hostActivity = imageAdapter.activity;
            Snackbar.make(photoContentView, hostActivity.getString(R.string.photo_delete), -1).show();
        }

        // Removing the entry and then calling notifyDataSetChanged keeps the adapter's list and
        // its rows in step.
        imageAdapter.paths.remove(itemPosition);
        imageAdapter.notifyDataSetChanged();
        // Deleting the last entry reveals the activity's no-data view.
        if (imageAdapter.paths.size() == 0) {
            imageAdapter.creationActivity.noDataView.setVisibility(View.VISIBLE);
        }

    }

}
