/*
 * Share button handler for a saved status row. It looks up the row's status in the adapter's
 * shared list and records the file's MIME type on the adapter. It then opens a share chooser with
 * the file as a content URI, plus a text carrying the app's Play link.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class StatusShareListener implements View.OnClickListener {
    public final WhatsappSavedAdapter.WhatsappSavedViewHolder holder;

    public StatusShareListener(WhatsappSavedAdapter.WhatsappSavedViewHolder WhatsappSavedViewHolder) {
        this.holder = WhatsappSavedViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Counted on every tap, even when nothing is shared.
        AppUtils.clickCount++;
        // getAdapterPosition returns -1 for a row that is not bound, so taps on such a row, and
        // taps on an empty list, are skipped.
        if (WhatsappSavedAdapter.statuses.size() != 0 && this.holder.getAdapterPosition() >= 0) {
            WhatsappStatusModel model = WhatsappSavedAdapter.statuses.get(this.holder.getAdapterPosition());
            // Stored on the adapter and read back below as the intent type.
            this.holder.outer.mimeType = WhatsappSavedAdapter.getMimeType(model.getPath());
            WhatsappSavedAdapter adapter = this.holder.outer;
            String mimeType = adapter.mimeType;
            String path = model.getPath();
            if (path != null) {
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType(mimeType);
                        // The authority is the package name plus .provider and must match a
                        // declared FileProvider. Otherwise getUriForFile throws, and the catch
                        // only logs it.
                        Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file);
                        intent.putExtra("android.intent.extra.TEXT",
                                "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id="
                                + adapter.context.getPackageName());
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
                    } else {
                        Toast.makeText(adapter.context, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
