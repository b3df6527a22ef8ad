package app.twitter.download;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the file at the fragment's filePath through a chooser; an empty path does nothing.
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
            if (!twitterFragment.filePath.equals("")) {
                if (new File(twitterFragment.filePath).exists()) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The MIME type comes from the extension; an extension with no known type
                    // leaves the type null.
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(twitterFragment.filePath);
                    intent.setType(fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null);
                    File file = new File(twitterFragment.filePath);
                    StringBuilder sb = new StringBuilder();
                    sb.append(twitterFragment.o0().getPackageName());
                    sb.append(".provider");
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared in the manifest.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.b(twitterFragment.o0(), sb.toString(), file));
                    twitterFragment.B0(Intent.createChooser(intent, "Share via"));
                    return;
                }
                // Reached when a path is set but the file no longer exists.
                Toast.makeText(twitterFragment.o0(), "Data Deleted.", 0).show();
            }
        } catch (Exception e) {
            // A null filePath or a FileProvider error ends here and is only logged.
            e.printStackTrace();
        }
    }
}
