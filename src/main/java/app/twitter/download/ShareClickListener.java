/*
 * Builds an ACTION_SEND intent for the last downloaded file. The MIME type is guessed from the
 * path's extension, and the file is passed as a content URI from the app's FileProvider.
 */
package app.twitter.download;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the file at the fragment's lastDownloadedPath through a chooser; an empty path does nothing.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final TwitterFragment fragment;

    public ShareClickListener(TwitterFragment twitterFragment) {
        this.fragment = twitterFragment;
    }

    @Override
    public final void onClick(View view) {
        TwitterFragment twitterFragment = this.fragment;
        try {
            if (!twitterFragment.lastDownloadedPath.equals("")) {
                if (new File(twitterFragment.lastDownloadedPath).exists()) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The extension is the text after the last dot, e.g. "a/b.mp4" gives "mp4" and
                    // so video/mp4. A path with no usable extension leaves the type null.
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(twitterFragment.lastDownloadedPath);
                    intent.setType(fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null);
                    File file = new File(twitterFragment.lastDownloadedPath);
                    StringBuilder sb = new StringBuilder();
                    // The authority is the package name plus ".provider". It must match a provider
                    // declared for the app, or getUriForFile throws into the catch below.
                    sb.append(twitterFragment.requireActivity().getPackageName());
                    sb.append(".provider");
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(twitterFragment.requireActivity(), sb.toString(), file));
                    twitterFragment.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }
                // The file was removed after download, so the user is told instead of being
                // offered a share that points to nothing.
                Toast.makeText(twitterFragment.requireActivity(), "Data Deleted.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A null lastDownloadedPath or a FileProvider error ends here and is only logged.
            e.printStackTrace();
        }
    }
}
