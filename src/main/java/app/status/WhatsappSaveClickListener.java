package app.status;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.model.WhatsappStatusModel;

/**
 * Saves the status at a fixed position into the app's WhatsApp download folder, unless a file with
 * the same name is already there.
 */
public final class WhatsappSaveClickListener implements View.OnClickListener {
    public final WhatsappPictureAdapter host;
    public final int position;
    public final WhatsappPictureAdapter.PictureViewHolder holder;

    @Override
    public final void onClick(View view) {
        WhatsappPictureAdapter host = this.host;
        int position = this.position;
        WhatsappPictureAdapter.PictureViewHolder holder = this.holder;
        Objects.requireNonNull(host);
        AppUtils.clickCount++;
        WhatsappStatusModel model = WhatsappPictureAdapter.statuses.get(position);
        // A content URI's saved copy is named by the text after its last '%', as saveStatus names it.
        File file = new File(model.getPath().substring(model.getPath().lastIndexOf('%') + 1));
        Toast toast;
        // Only the name is compared, so a different file with the same name counts as already
        // saved.
        if (new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
            toast = Toast.makeText(host.activity, "Exist", Toast.LENGTH_SHORT);
        } else {
            if (Build.VERSION.SDK_INT > 29) {
                // On API 30 and later, once saveStatus has copied the status, the button hides,
                // the toast shows and a media-scan broadcast announces the new file. A failed
                // copy changes nothing.
                Activity activity = host.activity;
                if (host.saveStatus(activity, DocumentFile.fromSingleUri(activity, Uri.parse(model.getPath())).getUri().toString())) {
                    holder.downloadButton.setVisibility(View.GONE);
                    Toast.makeText(host.activity, "Status Saved", Toast.LENGTH_SHORT).show();
                    host.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", file.getName()))));
                }
                return;
            }

            // Older versions copy by file path and pass the holder along; the toast follows a
            // successful copy.
            if (!host.copyDirectory(model.getPath(), "/storage/emulated/0/Download/All Video Downloader/WhatsApp/", holder)) {
                return;
            }

            toast = Toast.makeText(host.activity, "Status Saved", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public WhatsappSaveClickListener(WhatsappPictureAdapter host, int position, WhatsappPictureAdapter.PictureViewHolder holder) {
        this.host = host;
        this.position = position;
        this.holder = holder;
    }
}
