/*
 * Shares a WhatsApp status from the picture list through a chooser, with a FileProvider URI, the
 * status's MIME type and a text promoting this app. On API 30 and later the path is parsed as a
 * URI, and the share always points at the copy in the Download/All Video Downloader/WhatsApp
 * folder, named by the text after the last '%'. If that copy is missing, it is first saved through
 * the adapter's saveStatus. Earlier versions share the status file directly if it exists, or else
 * show a toast.
 */
package app.status;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class WhatsappShareClickListener implements View.OnClickListener {
    public final WhatsappPictureAdapter.PictureViewHolder holder;

    @Override
    public final void onClick(View view) {
        WhatsappPictureAdapter.PictureViewHolder holder = this.holder;
        Objects.requireNonNull(holder);
        AppUtils.clickCount++;
        // Taps on a holder that is no longer bound to a position are skipped.
        if (holder.getAdapterPosition() >= 0) {
            WhatsappStatusModel model = WhatsappPictureAdapter.statuses.get(holder.getAdapterPosition());
            // The MIME type comes from the path's extension; a null result leaves the intent's
            // type null.
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(model.getPath());
            String mimeTypeFromExtension;
            if (fileExtensionFromUrl != null) {
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
            } else {
                mimeTypeFromExtension = null;
            }
            WhatsappPictureAdapter adapter = holder.outer;
            String path = model.getPath();
            Objects.requireNonNull(adapter);
            if (Build.VERSION.SDK_INT > 29) {
                // Takes the last '%'-separated segment; for example, "a%b%c.jpg" gives "c.jpg",
                // and a path with no '%' is used whole.
                String fileName = path.split("%")[path.split("%").length - 1];
                Exception e;
                // An exception while building the intent or starting the chooser leaves this block
                // and is printed below instead of propagating.
                attempt:
                {
                    Intent intent;
                    Uri uri;
                    if (new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName).exists()) {
                        try {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType(mimeTypeFromExtension);
                            File file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName);
                            // The authority is the package name plus ".provider", which must match
                            // a FileProvider declared for the app.
                            uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file);
                            intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName());
                        } catch (Exception e1) {
                            e = e1;
                            break attempt;
                        }
                    } else {
                        Activity activity = adapter.activity;
                        // The status is saved first, so the share below can point at the folder
                        // copy under the same fileName; a failed save shares nothing.
                        if (!adapter.saveStatus(activity, DocumentFile.fromSingleUri(activity, Uri.parse(path)).getUri().toString())) {
                            return;
                        }
                        try {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType(mimeTypeFromExtension);
                            File file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName);
                            uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file);
                            intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName());
                        } catch (Exception e1) {
                            e = e1;
                            break attempt;
                        }
                    }
                    // Both branches arrive here with the intent and URI set, and the URI goes in
                    // as the stream extra.
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        adapter.activity.startActivity(Intent.createChooser(intent, "Share via"));
                        return;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
                e.printStackTrace();
            } else if (new File(path).exists()) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(mimeTypeFromExtension);
                File file = new File(path);
                Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file);
                intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=").append(adapter.activity.getPackageName()).toString());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                adapter.activity.startActivity(Intent.createChooser(intent, "Share via"));
            } else {
                // A missing file gets a toast and no share.
                Toast.makeText(adapter.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public WhatsappShareClickListener(WhatsappPictureAdapter.PictureViewHolder holder) {
        this.holder = holder;
    }
}
