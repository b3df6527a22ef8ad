/*
 * Shares the Share_Activity's saved file through the system chooser. The MIME type comes from the
 * file's extension, and the text carries the app name and its store page link. The file itself
 * goes out as a content URI from FileProvider. Any exception along the way ends in a short error
 * toast instead of the chooser.
 */
package app.creater.listeners;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dpcreater.activity.Share_Activity;

public final class ShareClickListener implements View.OnClickListener {
    public final Share_Activity activity;

    public ShareClickListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Share_Activity shareActivity = activity;
        Objects.requireNonNull(shareActivity);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // Example: a path ending in .png yields extension png and type image/png; an extension
            // the map does not know leaves the type null.
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(shareActivity.filePath);
            intent.setType(fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null);
            intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
            StringBuilder sb = new StringBuilder();
            sb.append(shareActivity.getResources().getString(R.string.app_name));
            sb.append("\n\nhttps://play.google.com/store/apps/details?id=");
            sb.append(shareActivity.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(shareActivity.getPackageName());
            // The authority is the package name plus .provider; it has to match a FileProvider
            // declared in the manifest, otherwise getUriForFile throws and the catch shows the
            // error toast.
            sb2.append(".provider");
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(shareActivity, sb2.toString(), new File(shareActivity.filePath)));
            // Any exception is reported to the user with a short toast.
            shareActivity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            Toast.makeText(shareActivity, R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }
    }
}
